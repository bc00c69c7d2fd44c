package cn.zenrito.login

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After a third-party login without a mobile number, the user binds one and lands on main. */
@RunWith(RobolectricTestRunner::class)
class BindMobileActivityTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun bindingAMobileLogsIn() {
        BindMobileActivity.start(AppHost.launch(AppCompatActivity::class.java, null).get(), "WX1001")
        val bind = AppHost.launchNext()
        bind.findViewById<EditText>(R.id.et_input_phone).setText("13900000077")
        bind.findViewById<android.view.View>(R.id.tv_send_vercode).performClick()
        AppHost.idleUntil { server.smsCode("13900000077") != null }
        bind.findViewById<EditText>(R.id.et_input_vercode).setText(server.smsCode("13900000077"))
        bind.findViewById<android.view.View>(R.id.tv_bind).performClick()

        assertTrue(AppHost.launchNext() is MainActivity)
        assertTrue(bind.isFinishing)
    }
}
