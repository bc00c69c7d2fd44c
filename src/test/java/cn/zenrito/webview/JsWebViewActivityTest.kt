package cn.zenrito.webview

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.views.popwindow.ConsultMethodPop1
import com.alibaba.android.arouter.launcher.ARouter
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In-app web pages (/webview/path) and the customer-service choices that open one. */
@RunWith(RobolectricTestRunner::class)
class JsWebViewActivityTest {

    @After
    fun reset() = AppHost.reset()

    @Test
    fun linkOpensInTheWebViewUnderItsTitle() {
        AppHost.launch(AppCompatActivity::class.java, null)
        ARouter.getInstance().build("/webview/path").withString("link", "https://localhost/h5/help.html")
            .withString("title", "帮助").navigation()
        val page = AppHost.launchNext()

        assertTrue(page is JsWebViewActivity)
        assertEquals("https://localhost/h5/help.html", shadowOf(page.findViewById<BridgeWebView>(R.id.wb_jswebview)).lastLoadedUrl)
        assertEquals("帮助", page.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }

    @Test
    fun customerServiceOpensChatOrDialer() {
        val activity = AppHost.launch(AppCompatActivity::class.java, null).get()
        val pop = ConsultMethodPop1(activity)
        val list = pop.contentView.findViewById<RecyclerView>(R.id.rv_service_list)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.getChildAt(0).performClick()
        val chat = AppHost.launchNext()
        assertTrue(chat is JsWebViewActivity)
        assertTrue(shadowOf(chat.findViewById<BridgeWebView>(R.id.wb_jswebview)).lastLoadedUrl.contains("wapchat.html"))

        list.getChildAt(1).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:00000000000", dial.data.toString())
    }
}
