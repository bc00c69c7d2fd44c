/*
 * Signs user 1 in against the local TLS server and routes to /evaluation/center. It waits for the
 * review list to lay out rows, then checks that one shown row carries the expected review text. A
 * fresh server is made for each test instance, and AppHost.reset runs after each test.
 */
package cn.zenrito.mine

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.LiveScreens
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The evaluation centre (/evaluation/center, after a review is posted): my goods reviews. */
@RunWith(RobolectricTestRunner::class)
class EvaluationRecordTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun myGoodsReviewsAreListed() {
        LiveScreens.signIn(server, "13800000001", 1)
        ARouter.getInstance().build("/evaluation/center").navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // childCount counts laid-out rows, not adapter items, so the wait ends once at least one
        // row has been bound.
        AppHost.idleUntil { list.childCount > 0 }
        // Only rows currently attached are read, so a review that has not been laid out would not
        // be in texts.
        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_evaluation_des).text.toString() }
        assertTrue("测量准确，操作简单，老人也会用。" in texts)
    }
}
