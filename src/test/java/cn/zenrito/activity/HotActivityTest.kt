/*
 * Opens the hot activity list through the router, waits for its rows and checks that there are
 * four. It then taps two rows and checks which screen each starts: the first a JS web view, the
 * third a recommended-video screen. AppHost.reset runs after each test.
 */
package cn.zenrito.activity

import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.home.R
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.recommend.video.activity.VideoRecomActivity
import cn.zenrito.webview.JsWebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hot activities the home menu opens: each one leads to its page. */
@RunWith(RobolectricTestRunner::class)
class HotActivityTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun hotActivitiesOpenTheirPages() {
        ARouter.getInstance().build("/hot/activity/list").navigation()
        val screen = AppHost.launchNext()
        assertTrue(screen is HotActivity)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Waiting for a laid-out row means the list has loaded before itemCount is checked.
        AppHost.idleUntil { list.childCount > 0 }
        assertEquals(4, list.adapter!!.itemCount)

        AppHost.clickRow(list, 0)
        assertTrue(AppHost.launchNext() is JsWebViewActivity)
        AppHost.clickRow(list, 2)
        assertTrue(AppHost.launchNext() is VideoRecomActivity)
    }
}
