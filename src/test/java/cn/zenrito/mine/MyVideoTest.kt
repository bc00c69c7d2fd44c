/*
 * Tests the expert's own videos and courses page against the local TLS server, signed in as user
 * 1. list finds the MyVideoClassListFragment with the given type and categoryId 0 and waits for
 * adapter items, while titles and row work on laid-out rows. The first test saves a new video
 * through the server and opens an existing one. It then deletes the new video in edit mode, checks
 * the server no longer has it and switches to courses. The second test checks that deleting with
 * nothing marked keeps every row and hides the toolbar's text action.
 */
package cn.zenrito.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.LiveScreens
import cn.zenrito.mine.myvideo.fragment.MyVideoClassListFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The expert's own videos and courses (/mine/video, from the mine page's video grid): open, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class MyVideoTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /** The expert (user 1) on his videos page. */
    private fun open(): FragmentActivity {
        // There is no sign-in here; each test signs in as user 1 before calling open.
        ARouter.getInstance().build("/mine/video").navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    /** The list of all my videos (type 0) or courses (type 1), once it shows a row. */
    private fun list(screen: FragmentActivity, type: Int): RecyclerView {
        var list: RecyclerView? = null
        AppHost.idleUntil {
            // Fragments must match both type and categoryId 0, the all list, so category pages of
            // the same type are skipped.
            list = AppHost.fragments(screen).filterIsInstance<MyVideoClassListFragment>()
                .firstOrNull { it.arguments?.getInt("type") == type && it.arguments?.getInt("categoryId") == 0 && it.view != null }
                ?.requireView()?.findViewById(R.id.recyclerview)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return list!!
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_video_title).text.toString() }

    private fun row(list: RecyclerView, title: String) = list.getChildAdapterPosition(
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_video_title).text.toString() == title })

    @Test
    fun theExpertOpensAndDeletesHisVideo() {
        LiveScreens.signIn(server, "13800000001", 1)
        // saveVideo returns the new id as an Int, which is used later to confirm the deletion on
        // the server.
        val id = LiveScreens.query("app/video/saveVideo", "name" to "待删除的科普", "catagoryId" to 11,
            "mediaOssUrl" to "/files/cover-1.png", "previewUrl" to "/files/cover-1.png") as Int
        val screen = open()
        val videos = list(screen, 0)
        assertTrue(titles(videos).containsAll(listOf("高血压的日常管理", "待删除的科普")))

        AppHost.clickRow(videos, row(videos, "高血压的日常管理"))
        // The existing video must open with videoId 1.
        assertEquals(1, AppHost.nextStarted().getIntExtra("videoId", 0))

        // 取消 leaves edit mode; then edit, mark the new video, delete
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right2)
        AppHost.cancelEditModeThenEdit(screen)
        AppHost.clickRow(videos, row(videos, "待删除的科普"))
        AppHost.tap(edit)
        AppHost.idleUntil { "待删除的科普" !in titles(videos) }
        assertTrue("高血压的日常管理" in titles(videos))
        // The deleted video's detail query comes back as null.
        assertEquals(null, LiveScreens.query("app/video/queryDetail", "videoId" to id))

        AppHost.tap(screen.findViewById<View>(R.id.tv_my_course))
        // The courses tab switches to the type 1 list.
        assertTrue("高血压规范化诊疗" in titles(list(screen, 1)))
    }

    @Test
    fun deletingWithNothingMarkedKeepsEveryVideo() {
        LiveScreens.signIn(server, "13800000001", 1)
        val screen = open()
        val videos = list(screen, 0)
        // The count is taken first so the list can be compared after the two taps.
        val before = videos.adapter!!.itemCount
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right2)
        AppHost.tap(edit)
        AppHost.tap(edit)
        assertEquals(before, videos.adapter!!.itemCount)
        // After the two taps, the toolbar's text action must be hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_toolbar_right).visibility)
    }
}
