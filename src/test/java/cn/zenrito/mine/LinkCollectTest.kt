/*
 * Tests the liked and collected video pages reached from the mine page's video grid, against the
 * local TLS server. Each test first likes or collects one video through the server, reads its name
 * from the detail query and opens the page from the grid. It then waits for the category list
 * showing that title, removes or keeps the video through edit mode, and checks the server's like
 * or collect list with ids. remove, row and titles work on laid-out rows only, so the target title
 * must be on screen.
 */
package cn.zenrito.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.LiveScreens
import cn.zenrito.mine.home.MineFragment
import cn.zenrito.mine.link.fragment.LinkCollectListFragment
import com.alibaba.fastjson.JSONObject
import debug.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My liked and collected videos (/link/collect, from the mine page's video grid): review and remove. */
@RunWith(RobolectricTestRunner::class)
class LinkCollectTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /** User 2 (no expert) taps an entry of the mine page's video grid: 1 视频收藏 (likes), 3 我的收藏 (collections). */
    private fun open(entry: Int): FragmentActivity {
        LiveScreens.signIn(server, "13800000002", 2)
        // The mine page is hosted by the module's MineActivity. The grid is reached by position:
        // the entry list inside section 0, at the index the caller gives.
        val main = AppHost.launch(MineActivity::class.java, null).get()
        val page = AppHost.fragments(main).filterIsInstance<MineFragment>().single().requireView()
        AppHost.idle()
        val sections = page.findViewById<RecyclerView>(R.id.recyclerview)
        // The view holder exists only once the idle above has laid the sections out.
        val videos = sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_function_entry)
        AppHost.clickRow(videos, entry)
        return AppHost.launchNext() as FragmentActivity
    }

    /** A category's page's list ("all" by default), once it shows the video. */
    private fun list(screen: FragmentActivity, title: String, catagoryId: Int = 0): RecyclerView {
        var list: RecyclerView? = null
        AppHost.idleUntil {
            // Lists are told apart by their catagoryId argument, 0 being the all tab. The wait
            // needs both the fragment's view and the title among its rows.
            list = AppHost.fragments(screen).filterIsInstance<LinkCollectListFragment>()
                .firstOrNull { it.arguments?.getInt("catagoryId") == catagoryId && it.view != null }
                ?.requireView()?.findViewById(R.id.recyclerview)
            list != null && title in titles(list!!)
        }
        return list!!
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_video_title).text.toString() }

    /**
     * The title's laid-out child is found and turned into its adapter position for clickRow; first
     * throws if the title is not on screen.
     */
    private fun row(list: RecyclerView, title: String) = list.getChildAdapterPosition(
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_video_title).text.toString() == title })

    private fun name(videoId: Int) = (LiveScreens.query("app/video/queryDetail", "videoId" to videoId) as JSONObject).getString("name")

    /**
     * Only page 1 with 100 items is read, so ids past the first 100 would not be seen.
     */
    private fun ids(path: String) = (LiveScreens.query(path, "pageNumber" to 1, "pageSize" to 100) as JSONObject)
        .getJSONArray("data").map { (it as JSONObject).getIntValue("videoId") }

    /** Marks the row and taps the delete icon (edit icon first), then waits for the row to leave. */
    private fun remove(screen: FragmentActivity, list: RecyclerView, title: String) {
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right)
        // The first tap enters edit mode, the row tap marks the row, and the second tap deletes
        // it.
        AppHost.tap(edit)
        AppHost.idle()
        AppHost.clickRow(list, row(list, title))
        AppHost.tap(edit)
        AppHost.idleUntil { title !in titles(list) }
    }

    @Test
    fun iRemoveALikedVideo() {
        LiveScreens.signIn(server, "13800000002", 2)
        LiveScreens.query("app/video/changeLike", "videoId" to 7, "isLike" to true)
        val title = name(7)
        val screen = open(1)
        val list = list(screen, title)
        remove(screen, list, title)
        // The like must be gone on the server as well, not only from the list.
        assertFalse(7 in ids("app/video/queryLikeVideoList"))
    }

    @Test
    fun iRemoveACollectedVideo() {
        LiveScreens.signIn(server, "13800000002", 2)
        LiveScreens.query("app/video/changeCollect", "videoId" to 8, "isCollect" to true)
        val title = name(8)
        val screen = open(3)
        // Entry 3 leads to the collection page, confirmed by its toolbar title.
        assertEquals("我的收藏", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        val list = list(screen, title)
        remove(screen, list, title)
        assertFalse(8 in ids("app/video/queryCollectVideoList"))
    }

    @Test
    fun deletingWithNothingMarkedKeepsEveryLike() {
        LiveScreens.signIn(server, "13800000002", 2)
        LiveScreens.query("app/video/changeLike", "videoId" to 9, "isLike" to true)
        val title = name(9)
        val screen = open(1)
        val list = list(screen, title)
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right)
        AppHost.tap(edit)
        AppHost.idle()
        // A second tap with nothing marked must remove nothing, on screen or on the server.
        AppHost.tap(edit)
        AppHost.idle()
        assertTrue(title in titles(list))
        assertTrue(9 in ids("app/video/queryLikeVideoList"))
    }

    @Test
    fun cancelLeavesEditModeAndDeletesNothing() {
        LiveScreens.signIn(server, "13800000002", 2)
        LiveScreens.query("app/video/changeCollect", "videoId" to 10, "isCollect" to true)
        val title = name(10)
        val screen = open(3)
        val list = list(screen, title)
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right)
        AppHost.tap(edit)
        AppHost.clickRow(list, row(list, title))
        // The toolbar's text action leaves edit mode here.
        AppHost.tap(screen.findViewById(R.id.tv_toolbar_right))
        assertTrue(title in titles(list))
        assertTrue(10 in ids("app/video/queryCollectVideoList"))
        // the mark is gone too: editing again and deleting removes nothing
        AppHost.tap(edit)
        // Edit and then delete straight away; a mark left over from before the cancel would remove
        // video 10.
        AppHost.tap(edit)
        assertTrue(title in titles(list))
        assertTrue(10 in ids("app/video/queryCollectVideoList"))
    }

    @Test
    fun everyCategoryPageListsItsLikes() {
        LiveScreens.signIn(server, "13800000002", 2)
        // video 18 is of 儿童健康 (12), video 20 of 中医养生 (14): the tabs after 全部 and 心血管
        LiveScreens.query("app/video/changeLike", "videoId" to 18, "isLike" to true)
        LiveScreens.query("app/video/changeLike", "videoId" to 20, "isLike" to true)
        val screen = open(1)
        val tabs = screen.findViewById<RecyclerView>(R.id.rv_types_title)
        // Each triple is a tab position, a video and a catagoryId. Tab 2 is category 12 with video
        // 18, tab 4 is category 14 with video 20, and tab 0 is all (0), where video 20 must also
        // show.
        for ((tab, videoId, catagoryId) in listOf(Triple(2, 18, 12), Triple(4, 20, 14), Triple(0, 20, 0))) {
            AppHost.clickRow(tabs, tab)
            // list waits on the fragment whose catagoryId matches the tab just tapped, until the
            // video's name is among its rows.
            assertTrue(name(videoId) in titles(list(screen, name(videoId), catagoryId)))
        }
    }
}
