/*
 * Robolectric tests for search, each run as a signed-in user against the local server. hotSearch()
 * opens the home search (paramVo 10) and waits for hot words. searchType() types a word there and
 * clicks a type chip into SearchTypeActivity. search() types into a field and fires the keyboard
 * search action. screen holds the latest activity, and fragment(), results() and hotWords() look
 * up fragments in it at call time. assertOpened compares the started intent's class with ARouter's
 * route table, or compares the path with the lost route when nothing was started.
 */
package cn.zenrito.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.search.activity.HotSearchActivity
import cn.zenrito.search.activity.SearchInputActivity
import cn.zenrito.search.activity.SearchTypeActivity
import cn.zenrito.search.fragment.HotSearchFragment
import cn.zenrito.search.fragment.SearchResultFragment
import cn.zenrito.search.pages.SearchActivityFragment
import cn.zenrito.search.pages.SearchClassFragment
import cn.zenrito.search.pages.SearchExpertFragment
import cn.zenrito.search.pages.SearchGoodsFragment
import cn.zenrito.search.pages.SearchVideoFragment
import cn.zenrito.shortvideo.course.fragment.SearchLiveClassFragment
import cn.zenrito.shortvideo.find.fragment.SearchLiveFragment
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Search: hot words and past searches, a keyword's video, course and goods tabs, and the search of each type. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = LocalTls.server()
    /**
     * Assigned by hotSearch(), searchType() and tests that launch screens; every lookup below
     * reads it when called.
     */
    private lateinit var screen: FragmentActivity

    @Before
    fun signIn() {
        ARouter.openDebug()
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
    }

    @After
    fun reset() = AppHost.reset()

    /** The home page's search (paramVo 10), its hot words loaded. */
    private fun hotSearch(): FragmentActivity {
        // paramVo 10 is also the suffix of the MMKV history key the tests read, as in
        // SEARCH_HISTORY_LIST_10.
        ARouter.getInstance().build("/hotsearch/hot").withInt("paramVo", 10).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is HotSearchActivity)
        AppHost.idleUntil { hotWords().childCount > 0 }
        return screen
    }

    private fun hotWords() = fragment<HotSearchFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_hot_work)

    private inline fun <reified T : Fragment> fragment() =
        AppHost.fragments(screen).filterIsInstance<T>().firstOrNull { it.view != null }

    /** The result list of a page, once it shows rows. */
    private inline fun <reified T : Fragment> results(): RecyclerView {
        // A lambda, so the fragment and list are found again on every check while idling.
        val list = { fragment<T>()?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        AppHost.idleUntil { (list()?.childCount ?: 0) > 0 }
        return list()!!
    }

    /**
     * Each row is scrolled to and the layout settled before reading, because only laid-out rows
     * have a view holder; the result therefore covers every adapter item, not just the visible
     * ones.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map {
        scrollToPosition(it)
        AppHost.idle()
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * The default field is read from the current screen when search is called, so it follows
     * reassignments of screen.
     */
    private fun search(key: String, field: EditText = screen.findViewById(R.id.edt_hotkey)) {
        field.setText(key)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idle()
    }

    /** Every text shown under a view. */
    private fun View.shownTexts(): List<String> = when {
        // A view that is not VISIBLE is skipped with all its children, so only text a user could
        // see is collected.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        // Children are walked in order, depth first, so texts come back in layout order.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * Checks that the last tap went to a path: the activity started is that path's target, or, for a
     * path whose screen is not in the build yet, ARouter found no route for it. Answers the intent started.
     */
    @Suppress("UNCHECKED_CAST")
    private fun assertOpened(path: String): Intent? {
        val next = AppHost.nextStarted()
        if (next == null) {
            // With no activity started, the path must be the one lostRoute reports.
            assertEquals(path, AppHost.lostRoute())
            return null
        }
        // Warehouse.routes is ARouter's static route table, read by reflection to learn which
        // class the path leads to.
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as Map<String, RouteMeta>
        // A path with no route gives null here, which then fails against the started class name.
        assertEquals(routes[path]?.destination?.name, next.component!!.className)
        return next
    }

    /** A search type chip (0 video … 5 expert) with the keyword typed into the hot search box. */
    private fun searchType(type: Int, key: String): FragmentActivity {
        hotSearch().findViewById<EditText>(R.id.edt_hotkey).setText(key)
        // The chip's row index picks the type, and the box already holds the key when it is
        // clicked.
        AppHost.clickRow(screen.findViewById(R.id.rv_search_type), type)
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is SearchTypeActivity)
        return screen
    }

    @Test
    fun hotWordsAreShownAndAPastSearchIsKeptInTheHistory() {
        hotSearch()
        // Hot words are shown with a rank prefix, so the first two read with their numbers.
        assertEquals(listOf("1.高血压", "2.宝宝发烧"), hotWords().texts(R.id.rv_hot_work_name).take(2))

        // a hot word tapped is searched and kept in this page's history (MMKV, per paramVo)
        AppHost.clickRow(hotWords(), 0)
        AppHost.idleUntil { fragment<SearchResultFragment>() != null }
        assertEquals("高血压", fragment<SearchResultFragment>()!!.requireView().findViewById<EditText>(R.id.edt_hotkey).hint.toString())
        // The history is one string of words separated by ; under the key with the _10 suffix.
        assertTrue(MMKvManager.getString("${Key.AuthorityKey.SEARCH_HISTORY_LIST}_10")!!.split(";").contains("高血压"))

        // the next visit shows it under 历史搜索; 清除 forgets it
        hotSearch()
        val history = screen.findViewById<View>(R.id.tf_search_history)
        assertEquals(View.VISIBLE, history.visibility)
        assertTrue(history.shownTexts().contains("高血压"))
        AppHost.tap(screen.findViewById(R.id.tv_clear_history))
        AppHost.idle()
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, history.visibility)
        // Clearing stores an empty string, not a missing key.
        assertEquals("", MMKvManager.getString("${Key.AuthorityKey.SEARCH_HISTORY_LIST}_10"))
    }

    @Test
    fun aKeywordShowsVideosThenCoursesAndANewKeywordSearchesAgain() {
        search("血压", hotSearch().findViewById(R.id.edt_hotkey))
        AppHost.idleUntil { fragment<SearchResultFragment>() != null }
        val videos = results<SearchVideoFragment>()
        assertEquals(listOf("高血压的日常管理", "读懂你的血压计"), videos.texts(R.id.tv_video_title))
        AppHost.clickRow(videos, 1)
        val player = assertOpened("/listplayer/video")!!
        // Row 1 is the second result, so the player is opened at video 5.
        assertEquals(5, player.getIntExtra("videoId", 0))

        // the 课程 tab: the short-video courses of the same word
        val result = fragment<SearchResultFragment>()!!.requireView()
        // Row 1 of the result page's tab list is the 课程 tab.
        AppHost.clickRow(result.findViewById(R.id.rv_hot_work), 1)
        val courses = results<SearchClassFragment>()
        assertEquals(listOf("高血压规范化诊疗", "家庭血压测量实操"), courses.texts(R.id.tv_video_title))
        // 已购买 on the course user 2 bought, not on the free one
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map {
            courses.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.tv_isbuy).visibility
        })
        AppHost.clickRow(courses, 0)
        assertEquals(101, assertOpened("/courseplayer/play")!!.getIntExtra("courseId", 0))

        // a new word in the result page's box reloads both tabs
        search("发烧", result.findViewById(R.id.edt_hotkey))
        // The list views found earlier are reused; the course list must empty and the video list
        // drop to one item for the new word.
        AppHost.idleUntil { courses.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, fragment<SearchClassFragment>()!!.requireView().findViewById<View>(R.id.view_empty).visibility)
        AppHost.idleUntil { videos.adapter!!.itemCount == 1 }
        // Row 0 of the tab list switches back to the video tab.
        AppHost.clickRow(result.findViewById(R.id.rv_hot_work), 0)
        assertEquals(listOf("宝宝发烧怎么办"), results<SearchVideoFragment>().texts(R.id.tv_video_title))
    }

    @Test
    fun livesFoundByTitleOpenTheLiveRoom() {
        searchType(1, "腹腔镜")
        assertEquals("直播", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        val lives = results<SearchLiveFragment>()
        val titles = lives.texts(R.id.tv_video_title)
        assertEquals(setOf("腹腔镜手术那些事（第1场）", "腹腔镜手术那些事（第2场）", "腹腔镜手术那些事（第3场）"), titles.toSet())
        // the first one is on now (直播中)
        val onNow = titles.indexOf("腹腔镜手术那些事（第1场）")
        AppHost.clickRow(lives, onNow)
        val room = assertOpened("/live/player/home")!!
        assertEquals(2, room.getIntExtra("liveId", 0))
        // The room's intent must carry liveId 2 and liveType daily_live.
        assertEquals("daily_live", room.getStringExtra("liveType"))
    }

    @Test
    fun liveCoursesAreSearchedFromTheInputScreen() {
        // with nothing typed, the type chip asks for the word first
        AppHost.clickRow(hotSearch().findViewById(R.id.rv_search_type), 3)
        val input = AppHost.launchNext()
        assertTrue(input is SearchInputActivity)
        search("心电图", input.findViewById(R.id.edt_hotkey))
        // Searching on the input screen launches the type screen, which becomes the new screen.
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is SearchTypeActivity)
        assertEquals("直播课程", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        val courses = results<SearchLiveClassFragment>()
        assertEquals(listOf("心电图判读专科培训"), courses.texts(R.id.tv_video_title))
        // The price is read from the first and only row.
        assertEquals("9.90", courses.texts(R.id.imv_live_class_price)[0])
        // not begun yet: its introduction
        AppHost.clickRow(courses, 0)
        val intro = assertOpened("/expert/introduce/detial")!!
        assertTrue(intro.getStringExtra("liveInfo")!!.contains("心电图判读专科培训"))
    }

    @Test
    fun activitiesFoundByNameOpenTheirPage() {
        searchType(4, "义诊")
        assertEquals("活动", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        val activities = results<SearchActivityFragment>()
        assertEquals(listOf("春季健康义诊周"), activities.texts(R.id.tv_hot_title))
        AppHost.clickRow(activities, 0)
        val page = assertOpened("/webview/path")!!
        // Only the link's ending is checked, so the server host does not matter.
        assertTrue(page.getStringExtra("link")!!.endsWith("/files/activity-1.html"))
    }

    @Test
    fun anActivityOfTheAppsOwnKindOpensItsScreen() {
        searchType(4, "血压计")
        val activities = results<SearchActivityFragment>()
        assertEquals(listOf("读懂你的血压计"), activities.texts(R.id.tv_hot_title))
        AppHost.clickRow(activities, 0)
        // This activity opens /play/video with videoId 2 instead of a web page.
        assertEquals(2, assertOpened("/play/video")!!.getIntExtra("videoId", 0))
    }

    @Test
    fun expertsFoundByNameOpenTheirPersonalPage() {
        searchType(5, "张")
        assertEquals("专家", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        val experts = results<SearchExpertFragment>()
        assertEquals(setOf("张医生", "张伟"), experts.texts(R.id.tv_name).toSet())
        AppHost.clickRow(experts, 0)
        // Only the route is checked; the personal page gets no extra to compare.
        assertOpened("/personal/page")
    }

    @Test
    fun videosAndShortVideoCoursesHaveTheirOwnTypeScreens() {
        searchType(0, "艾灸")
        assertEquals("视频", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals(listOf("艾灸入门"), results<SearchVideoFragment>().texts(R.id.tv_video_title))
        // searchType opens a fresh hot search and reassigns screen, so the second type screen is
        // checked on its own.
        searchType(2, "体质")
        assertEquals("短视频课程", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals(listOf("中医体质调理"), results<SearchClassFragment>().texts(R.id.tv_video_title))
    }

    @Test
    fun goodsFoundByNameOpenTheirDetails() {
        // the mall's search (paramVo 20), the 商品 tab of a keyword's results
        ARouter.getInstance().build("/hotsearch/hot").withInt("paramVo", 20).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        search("血压")
        AppHost.idleUntil { fragment<SearchResultFragment>() != null }
        // Row 2 of the result tabs is the 商品 tab of the mall search.
        AppHost.clickRow(fragment<SearchResultFragment>()!!.requireView().findViewById(R.id.rv_hot_work), 2)
        val goods = results<SearchGoodsFragment>()
        assertEquals(listOf("电子血压计", "臂式血压计袖带"), goods.texts(R.id.tv_search_goods_name))
        assertEquals("199.00", goods.texts(R.id.tv_search_goods_price)[0])
        AppHost.clickRow(goods, 0)
        // The goodsId is checked only when an intent was started; when the route is lost,
        // assertOpened returns null after checking the path.
        assertOpened("/goods/detial")?.let { assertEquals(1, it.getIntExtra("goodsId", 0)) }
    }

    @Test
    fun theDebugSearchScreenIsTheHomeSearch() {
        // Started directly with an empty Intent, not through ARouter, and assigned to screen so
        // hotWords() reads it.
        screen = AppHost.launch(debug.SearchActivity::class.java, Intent()).get()
        AppHost.idleUntil { hotWords().childCount > 0 }
        assertEquals("1.高血压", hotWords().texts(R.id.rv_hot_work_name)[0])
    }

    @Test
    fun anEmptyKeywordIsNotSearched() {
        hotSearch()
        val before = MMKvManager.getString("${Key.AuthorityKey.SEARCH_HISTORY_LIST}_10")
        // Only whitespace, so no result fragment may appear and the history string must stay as
        // before.
        search("   ")
        assertNull(fragment<SearchResultFragment>())
        assertEquals(before, MMKvManager.getString("${Key.AuthorityKey.SEARCH_HISTORY_LIST}_10"))

        AppHost.clickRow(screen.findViewById(R.id.rv_search_type), 1)
        val input = AppHost.launchNext()
        search("   ", input.findViewById(R.id.edt_hotkey))
        // A blank search on the input screen must start no further activity.
        assertNull(AppHost.nextStarted())
    }
}
