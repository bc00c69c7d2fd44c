package cn.zenrito.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The expert certification form, and the developer test page with my comments. */
@RunWith(RobolectricTestRunner::class)
class ExpertAuditTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    private fun open(path: String): FragmentActivity {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        ARouter.getInstance().build(path).withInt("type", 1).navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    @Test
    fun aFieldIsPickedButTheFormWaitsForTheRealNameCheck() {
        val form = open("/audit/expert")
        val field = form.findViewById<TextView>(R.id.tv_card_type)
        AppHost.idle()
        field.performClick()
        AppHost.idle()
        val fields = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { (fields.adapter?.itemCount ?: 0) > 0 }
        AppHost.clickRow(fields, 0)
        assertEquals("内科", field.text.toString())

        form.findViewById<View>(R.id.tv_sub).performClick()
        assertEquals("请您先实名认证，再提交", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTestPageListsMyComments() {
        val page = open("/mine/test")
        val list = page.findViewById<RecyclerView>(R.id.rcv_list)
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(10, list.adapter!!.itemCount)
    }
}
