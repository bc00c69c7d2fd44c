/*
 * Robolectric tests of JsWebViewActivity. The first test routes /webview/path with a link and a
 * title, then checks that the page loads the link in its BridgeWebView and shows the title in its
 * toolbar. The second test checks the first two rows of the ConsultMethodPop1 list: row 0 opens
 * the chat page in that activity, and row 1 starts the phone dialer. Each test starts from a plain
 * AppCompatActivity launched through AppHost.
 */
package cn.zenrito.webview

import android.content.Intent
import android.view.View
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

    /**
     * JUnit runs this after every test, including one that fails.
     */
    @After
    fun reset() = AppHost.reset()

    @Test
    fun linkOpensInTheWebViewUnderItsTitle() {
        // A plain activity is started first, and AppHost.launchNext below takes the page the route
        // opens.
        AppHost.launch(AppCompatActivity::class.java, null)
        ARouter.getInstance().build("/webview/path").withString("link", "https://localhost/h5/help.html")
            .withString("title", "帮助").navigation()
        val page = AppHost.launchNext()

        assertTrue(page is JsWebViewActivity)
        // lastLoadedUrl is Robolectric's record of the last URL loaded into the WebView, so this
        // checks that the link extra reached it unchanged.
        assertEquals("https://localhost/h5/help.html", shadowOf(page.findViewById<BridgeWebView>(R.id.wb_jswebview)).lastLoadedUrl)
        assertEquals("帮助", page.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }

    @Test
    fun customerServiceOpensChatOrDialer() {
        val activity = AppHost.launch(AppCompatActivity::class.java, null).get()
        val pop = ConsultMethodPop1(activity)
        pop.showPopupWindow()
        AppHost.idle()
        val list = pop.contentView.findViewById<RecyclerView>(R.id.rv_service_list)

        AppHost.clickRow(list, 0)
        val chat = AppHost.launchNext()
        assertTrue(chat is JsWebViewActivity)
        // Only the page name is matched, so any host or query on the chat URL passes.
        assertTrue(shadowOf(chat.findViewById<BridgeWebView>(R.id.wb_jswebview)).lastLoadedUrl.contains("wapchat.html"))

        AppHost.clickRow(list, 1)
        // The dial row opens no app page; its ACTION_DIAL intent is read from the launching
        // activity's record of started intents.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:00000000000", dial.data.toString())
    }
}
