/*
 * Tests the browsing-history screen and its search against the local TLS server. open signs in a
 * user and creates history by querying details for two videos, a course and a goods item, then
 * routes to the history screen. list waits until the fragment of a given page class has a view and
 * lays out a row, and titles reads the laid-out rows' titles. Tapping rv_types_title at 1 or 2
 * switches to courses or goods. Each test uses its own mobile number, except the last, which opens
 * the same user twice.
 */
package cn.zenrito.mine

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.LiveScreens
import cn.zenrito.mine.history.fragment.HistoryCourseFragment
import cn.zenrito.mine.history.fragment.HistoryGoodsPageFragment
import cn.zenrito.mine.history.fragment.HistoryVideoFragment
import cn.zenrito.mine.history.search.fragment.SearchHistoryFragment
import cn.zenrito.mine.history.search.fragment.SearchHistoryGoodsPageFragment
import cn.zenrito.mine.history.search.fragment.SearchHistoryVideoFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My browsing history (/history/video, from the mine page's grids): videos, courses, goods, and searching them. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /** A new user who watched videos 4 and 5, viewed course 102 and goods 1, on the history screen. */
    private fun open(mobile: String): FragmentActivity {
        LiveScreens.signIn(server, mobile, 0)
        // Detail queries count as visits. Video 4 is viewed before video 5, and the list expects
        // row 0 to hold video 5, so the newest visit comes first.
        LiveScreens.query("app/video/queryDetail", "videoId" to 4)
        LiveScreens.query("app/video/queryDetail", "videoId" to 5)
        LiveScreens.query("app/course/queryDetail", "courseId" to 102)
        LiveScreens.query("app/goods/queryDetail", "goodsId" to 1)
        ARouter.getInstance().build("/history/video").navigation()
        return AppHost.launchNext() as FragmentActivity
    }

    /** The list of the page fragment of a class, once it shows a row. */
    private fun list(screen: FragmentActivity, page: Class<out Fragment>): RecyclerView {
        var list: RecyclerView? = null
        AppHost.idleUntil {
            // Fragments are matched by class and a created view, and the list is looked up again
            // on each loop, so a page created by a tab tap is found once it appears.
            list = AppHost.fragments(screen).firstOrNull { page.isInstance(it) && it.view != null }?.requireView()?.findViewById(R.id.recyclerview)
            (list?.childCount ?: 0) > 0
        }
        return list!!
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_video_title).text.toString() }

    @Test
    fun watchedVideosAreListedOpenedAndDeleted() {
        val screen = open("13800000071")
        val videos = list(screen, HistoryVideoFragment::class.java)
        assertEquals(listOf("读懂你的血压计", "春季养肝"), titles(videos))

        // Row 1 is video 4, the earlier visit, because row 0 holds video 5.
        AppHost.clickRow(videos, 1)
        val player = AppHost.nextStarted()
        assertEquals(4, player.getIntExtra("videoId", 0))
        assertEquals(1, player.getIntExtra("historyFlag", 0))

        // This icon both enters edit mode and, once rows are marked, deletes them.
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right2)
        // 取消 leaves edit mode; then edit, mark, delete
        AppHost.cancelEditModeThenEdit(screen)
        // In edit mode the tap marks row 0 (video 5) instead of opening the player, so deleting
        // leaves only 春季养肝.
        AppHost.clickRow(videos, 0)
        AppHost.tap(edit)
        AppHost.idleUntil { titles(videos) == listOf("春季养肝") }
        assertEquals(listOf("春季养肝"), titles(videos))
    }

    @Test
    fun viewedCoursesAreListedOpenedAndDeleted() {
        val screen = open("13800000072")
        AppHost.clickRow(screen.findViewById(R.id.rv_types_title), 1)
        val courses = list(screen, HistoryCourseFragment::class.java)
        assertEquals(listOf("家庭血压测量实操"), titles(courses))
        AppHost.clickRow(courses, 0)
        assertEquals(102, AppHost.nextStarted().getIntExtra("courseId", 0))

        // in edit mode the row's middle is one of its tags, which leaves the tap to the row
        AppHost.deleteRowInEditMode(screen, courses, 0)
        AppHost.idleUntil { courses.adapter!!.itemCount == 0 }
        assertEquals(0, courses.adapter!!.itemCount)
        // The server's course history total is checked too, so the deletion must have reached the
        // server and not just the adapter.
        assertEquals(0, (LiveScreens.query("app/course/queryAppPvList", "pageNum" to 1, "pageSize" to 10) as JSONObject).getIntValue("total"))
    }

    @Test
    fun viewedGoodsAreListedOpenedAndDeleted() {
        val screen = open("13800000074")
        AppHost.clickRow(screen.findViewById(R.id.rv_types_title), 2)
        val goods = list(screen, HistoryGoodsPageFragment::class.java)
        assertEquals(listOf("电子血压计"), titles(goods))
        AppHost.clickRow(goods, 0)
        assertEquals(1, AppHost.nextStarted().getIntExtra("goodsId", 0))

        AppHost.deleteRowInEditMode(screen, goods, 0)
        AppHost.idleUntil { goods.adapter!!.itemCount == 0 }
        assertEquals(0, goods.adapter!!.itemCount)
    }

    @Test
    fun searchingFindsGoodsAndVideosByName() {
        val screen = open("13800000073")
        AppHost.tap(screen.findViewById<View>(R.id.imv_toolbar_right))
        AppHost.idle()
        val search = AppHost.fragments(screen).filterIsInstance<SearchHistoryFragment>().single().requireView()
        val tabs = search.findViewById<RecyclerView>(R.id.rv_types_title)
        // On the search page tab 0 is goods. Tab 1 and then tab 0 are tapped, so goods is the tab
        // selected by a tap when the search runs.
        assertEquals("商品", (tabs.getChildAt(0).findViewById<TextView>(R.id.tv_title)).text.toString())
        AppHost.clickRow(tabs, 1)
        AppHost.clickRow(tabs, 0)
        val key = search.findViewById<EditText>(R.id.edt_history_key)
        key.setText("血压")
        // The search starts from the keyboard's search action.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("电子血压计"), titles(list(screen, SearchHistoryGoodsPageFragment::class.java)))

        AppHost.clickRow(tabs, 1)
        // Switching to tab 1 shows the video page, which must hold only the video matching the
        // same key.
        assertEquals(listOf("读懂你的血压计"), titles(list(screen, SearchHistoryVideoFragment::class.java)))
    }

    @Test
    fun aVisitLeftInEditModeStillOpensTheVideoTappedNextTime() {
        // the last visit ends in edit mode
        val last = open("13800000075")
        list(last, HistoryVideoFragment::class.java)
        // The edit icon is tapped, then the toolbar's left icon, before the same user opens the
        // screen again.
        AppHost.tap(last.findViewById<View>(R.id.imv_toolbar_right2))
        AppHost.tap(last.findViewById<View>(R.id.imv_toolbar_lift))
        AppHost.idle()

        // Opening the same mobile runs the detail queries again, so video 5 stays the newest. Row
        // 0 must open it rather than be marked.
        val screen = open("13800000075")
        AppHost.clickRow(list(screen, HistoryVideoFragment::class.java), 0)
        assertEquals(5, AppHost.nextStarted()?.getIntExtra("videoId", 0))
    }
}
