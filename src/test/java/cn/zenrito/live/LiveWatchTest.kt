/*
 * Drives the app's live screens under Robolectric as signed-in user 2 against a local TLS stub
 * server, and checks what the screens show against what the same server returns to direct API
 * calls. Each test reaches its screen either through the splash screen and the main screen's
 * bottom bar or straight by an ARouter path, then takes the started activity or intent from
 * AppHost and waits with idleUntil for the loads to finish. List helpers find the resumed 关注 or 发现
 * page by its "flag" argument and read rows from the adapter's items rather than from bound views.
 * The @Before step stores the token, user id and name in MMKV before any screen or query runs.
 */
package cn.zenrito.live

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.views.buttombar.BottomBar
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.introduction.activity.CoursePurchaseActivity
import cn.zenrito.introduction.activity.ExpertIintroduceActivity
import cn.zenrito.live.detial.activity.LivePlayerActivity
import cn.zenrito.live.detial.activity.LiveStatisticsActivity
import cn.zenrito.live.detial.fragment.LiveStatisticsFragment
import cn.zenrito.live.home.fragment.LiveStreamFragment
import cn.zenrito.live.page.find.adapter.LiveFindVideoAdapter
import cn.zenrito.shortvideo.find.fragment.LiveFindVideoListFragment
import cn.zenrito.splash.SplashActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.player.ClockPlayer
import com.aliyun.player.IPlayer
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A viewer (user 2) finds lives on the live tab, watches one or its replay, chats, likes, follows, buys, reads an introduction, sees its figures. */
@RunWith(RobolectricTestRunner::class)
class LiveWatchTest {
    /**
     * Built with the test instance, which JUnit creates once per test method; signIn and deposit
     * are how tests set server-side state directly.
     */
    private val server = LocalTls.server()
    /**
     * Set by openRoom and the introduction test; chat() and the room assertions read it, so they
     * only work after one of those has run.
     */
    private lateinit var screen: FragmentActivity

    @Before
    fun signIn() {
        ARouter.openDebug()
        // The token must be stored before anything starts, because the screens' requests and
        // query() both send whatever token MMKV holds.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        MMKvManager.putInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID, 2)
        // This name is the prefix the chat test expects on its own line, "观众小李:".
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME, "观众小李")
    }

    @After
    fun reset() = AppHost.reset()

    /** The server's data for a request as the app sends it, as user 2. */
    private fun query(path: String, vararg args: Pair<String, Any>): Any? {
        // Keys go in as given and values are UTF-8 URL-encoded, e.g. ("liveId" to 2, "isLike" to
        // false) gives liveId=2&isLike=false; with no pairs the URL ends in a bare "?".
        val query = args.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
        val connection = URL("https://localhost/api/$path?$query").openConnection()
        connection.setRequestProperty("platform", "android")
        // The header carries the token current at call time, so after the paid-live test signs in
        // another number, query() speaks for that user.
        connection.setRequestProperty("token", MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN))
        // Only the reply's "data" member is returned; callers cast it to the shape they expect.
        return connection.getInputStream().use { JSON.parseObject(String(it.readBytes(), Charsets.UTF_8)) }["data"]
    }

    /**
     * Fails with a ClassCastException if the reply's data is not a JSON object.
     */
    private fun stats(liveId: Int) = query("app/live/queryStats", "liveId" to liveId) as JSONObject

    /** The first view under this one showing the text. */
    private fun View.withText(text: String): View? {
        // Depth-first, checking a view before its children, with an exact match on the whole text;
        // null when no view in the tree matches.
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /** The live list of the shown page (flag 0 关注, 1 发现), once it has rows. */
    private fun Activity.lives(flag: Int): RecyclerView {
        // A lambda, not a value, so every call looks the fragment up again; after a tab or
        // category switch the resumed fragment or its list may be a different one.
        val list = {
            AppHost.fragments(this as FragmentActivity).filterIsInstance<LiveFindVideoListFragment>()
                .firstOrNull { it.isResumed && it.requireArguments().getInt("flag") == flag }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        }
        // Waits until the resumed page's list exists and its adapter holds at least one row.
        AppHost.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        return list()!!
    }

    /**
     * Reads the adapter's data items, so rows not yet bound to a view are counted too; the !!
     * requires an item at every index below itemCount.
     */
    private fun RecyclerView.rows() = (adapter as LiveFindVideoAdapter).let { a -> (0 until a.itemCount).map { a.getMListItem(it)!! } }

    /** The category tabs over the shown page's lists. */
    private fun Activity.tabs(flag: Int): RecyclerView {
        // Unlike lives(), this does not wait and first() throws if no page is resumed, so tests
        // call lives(flag) before it; the tabs belong to the parent fragment that holds both
        // pages.
        val page = AppHost.fragments(this as FragmentActivity).filterIsInstance<LiveFindVideoListFragment>()
            .first { it.isResumed && it.requireArguments().getInt("flag") == flag }.requireParentFragment()
        return page.requireView().findViewById(R.id.rv_types_title)
    }

    /** The live tab of the main screen, its followed lives loaded. */
    private fun liveTab(): Activity {
        // The splash screen starts the next screen itself; launchNext returns that started
        // activity, here the main screen since a token is stored.
        AppHost.launch(SplashActivity::class.java, null)
        val main = AppHost.launchNext()
        // Child 3 of the bottom bar is the live tab.
        AppHost.tap(main.findViewById<BottomBar>(cn.zenrito.main.R.id.mBottomBar).getChildAt(3))
        // The tab's content is a fragment, so the wait is on LiveStreamFragment being resumed
        // rather than on any view.
        AppHost.idleUntil { AppHost.fragments(main as FragmentActivity).any { it is LiveStreamFragment && it.isResumed } }
        return main
    }

    @Test
    fun followedAndDiscoveredLivesListByCategoryAndOpenTheirRoom() {
        val main = liveTab()
        // 关注: the lives of the hosts user 2 follows (users 1 and 102), under 推荐 and the two daily-live categories
        val followed = main.lives(0)
        // Three tabs: 推荐 plus the two daily-live categories of the followed lives.
        assertEquals(3, main.tabs(0).adapter!!.itemCount)
        val rows = followed.rows()
        assertTrue(rows.map { it.userId }.toString(), rows.all { it.userId == 1 || it.userId == 102 })
        // The message argument prints the ids seen if the check fails.
        assertTrue(rows.map { it.liveId }.toString(), rows.map { it.liveId }.containsAll(listOf(1, 3, 10)))
        // live now first: its room opens
        assertEquals(20, rows[0].status.code)
        // clickRow starts the room; nextStarted yields the started intent, so its target class and
        // extras can be checked.
        AppHost.clickRow(followed, 0)
        val room = AppHost.nextStarted()
        assertEquals(LivePlayerActivity::class.java.name, room.component!!.className)
        assertEquals(rows[0].liveId, room.getIntExtra("liveId", 0))
        assertEquals("daily_live", room.getStringExtra("liveType"))

        // 发现: every daily live (推荐), then one category's (名医问诊, 52)
        val stream = AppHost.fragments(main as FragmentActivity).filterIsInstance<LiveStreamFragment>().single().requireView()
        AppHost.tap(stream.withText("发现")!!)
        // Page 1 of the pager is 发现; the tap only switches tabs, so the wait is on the pager's
        // current item.
        AppHost.idleUntil { stream.findViewById<ViewPager2>(R.id.vp_viewpage2).currentItem == 1 }
        assertEquals(20, main.lives(1).rows().size)
        // Tab 2 of 发现 is 名医问诊 (52).
        AppHost.clickRow(main.tabs(1), 2)
        // The list reloads after the tab tap, so the wait lasts until every row carries category
        // 52.
        AppHost.idleUntil { main.lives(1).rows().all { it.catagoryId == 52 } }
        val category = main.lives(1).rows()
        assertTrue(category.all { it.catagoryId == 52 } && category.any { it.liveId == 2 })
    }

    /** Opens a live's room as the lists do; its host's name is shown once the live has loaded. */
    private fun openRoom(liveId: Int, liveType: String = "daily_live") {
        // The same route and extras the list rows use, so the room starts as it would from a list.
        ARouter.getInstance().build("/live/player/home").withInt("liveId", liveId).withString("liveType", liveType).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is LivePlayerActivity)
        // The safe calls and "== true" let the wait run while the view or its text is still
        // missing.
        AppHost.idleUntil { screen.findViewById<TextView>(R.id.tv_anchor_name)?.text?.isNotEmpty() == true }
    }

    /**
     * The most recently created player, so after a room is reopened this refers to the new one.
     */
    private fun player(): ClockPlayer = ClockPlayer.latest()

    @Test
    fun aLiveRoomPlaysItsStreamAndShowsItsCounts() {
        openRoom(1)
        AppHost.idleUntil { player().state == IPlayer.started }
        assertEquals(IPlayer.started, player().state)
        // Live 1 is live now: its stream URL is the live-1.flv file and the player is in live
        // mode.
        assertTrue(player().url.endsWith("/files/live-1.flv") && player().isLive)
        val counts = screen.findViewById<TextView>(R.id.tv_visit_support)
        // The counts line is filled only once the live's data arrives.
        AppHost.idleUntil { counts.text.startsWith("访问量：") }
        assertTrue(counts.text.toString(), counts.text.startsWith("访问量："))
        // the room is user 1's, whom user 2 follows
        assertEquals("已关注", screen.findViewById<TextView>(R.id.tv_focus_on).text.toString())
    }

    @Test
    fun aReplayPlaysToItsEndThenShowsTheLivesFigures() {
        // Live 19 has ended and has a replay, so the player plays a file instead of a live stream.
        openRoom(19)
        AppHost.idleUntil { player().state == IPlayer.started }
        assertFalse(player().isLive)
        assertTrue(player().url.contains("/files/"))
        // an ended live has no chat
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_chat_view).visibility)
        // idleFor runs the paused main looper through the recording's length plus one second,
        // enough for the replay to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClockPlayer.RECORDING_DURATION_MS + 1000))
        // When the replay ends, the room adds the statistics fragment; the wait lasts until its
        // view exists.
        AppHost.idleUntil { AppHost.fragments(screen).any { it is LiveStatisticsFragment && it.view != null } }
        val figures = AppHost.fragments(screen).filterIsInstance<LiveStatisticsFragment>().single().requireView()
        assertEquals(figuresOf(19), shown(figures.findViewById(R.id.rv_statistics)))
    }

    /** A live's figures as the server counts them, in the statistics page's order: duration, likes, visits. */
    private fun figuresOf(liveId: Int) = stats(liveId).let { listOf(it.getString("durationString"), it.getString("likeCount"), it.getString("visitCount")) }

    /** The figures a statistics page shows, once they are there. */
    private fun shown(values: RecyclerView): List<String> {
        // Both counts must reach 3: the adapter holds the figures, but childCount counts only
        // bound rows, and shown() reads those.
        AppHost.idleUntil { values.adapter?.itemCount == 3 && values.childCount == 3 }
        // Rows are read by child position, so the list order is the page's on-screen order.
        return (0 until values.childCount).map { values.getChildAt(it).findViewById<TextView>(R.id.tv_count_value).text.toString() }
    }

    /** The chat lines shown in the room. */
    private fun chat(): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_chat_list)
        // Only bound rows are read; each line is the name view's text followed directly by the
        // message text, with nothing between them.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_message_name).text.toString() + it.findViewById<TextView>(R.id.tv_message).text }
    }

    @Test
    fun aChatLineSentInTheRoomComesBackThroughTheBroker() {
        openRoom(3)
        val list = screen.findViewById<RecyclerView>(R.id.rv_chat_list)
        // The welcome line is the only item before anything is sent.
        AppHost.idleUntil { list.adapter?.itemCount == 1 }
        assertTrue(chat().single().startsWith("欢迎来到"))
        AppHost.tap(screen.findViewById<View>(R.id.tv_video_leave))
        AppHost.idle()
        val pop = AppHost.popup()
        // an empty line is not sent
        AppHost.tap(pop.findViewById<View>(R.id.tv_leave_update))
        AppHost.idle()
        // Still one item, so the empty send added nothing.
        assertEquals(1, list.adapter!!.itemCount)

        // the connection to the broker may still be on its way: send again until the line comes back
        val line = "医生您好 " + System.nanoTime()
        // The wait is on wall time, up to 10 seconds; the loop ends as soon as a second item
        // appears.
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 1 && System.currentTimeMillis() < end) {
            AppHost.tap(screen.findViewById<View>(R.id.tv_video_leave))
            AppHost.idle()
            // Each tap opens a fresh popup, so the popup is looked up again before typing and
            // sending.
            AppHost.popup().findViewById<EditText>(R.id.edt_video_leave).setText(line)
            AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_leave_update))
            AppHost.idleUntil { list.adapter!!.itemCount > 1 }
        }
        AppHost.idle()
        // Row 0 is the welcome line; row 1 is the sent line under the name stored in @Before.
        assertEquals("观众小李:$line", chat()[1])
    }

    /** Double taps the room's like area, as a finger would. */
    private fun doubleTap(view: View) {
        // Base on uptimeMillis, the clock MotionEvent times use; each down/up pair lasts 50 ms and
        // pairs start 120 ms apart, so the second down comes 70 ms after the first up, e.g. downs
        // at t and t+120, ups at t+50 and t+170.
        var time = SystemClock.uptimeMillis()
        for (i in 0..1) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 300f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100f, 300f, 0))
            time += 120
        }
    }

    /**
     * Takes what follows "点赞量：", e.g. "访问量：5 点赞量：12" gives 12; without that label substringAfter
     * keeps the whole text, which does not parse, so the result is null.
     */
    private fun TextView.likes() = text.toString().substringAfter("点赞量：").trim().toIntOrNull()

    @Test
    fun aViewerLikesTheLiveFollowsItsHostSharesAndOpensItsGoods() {
        // Sets user 2's like on live 2 to false on the server first, so the double tap below can
        // add one.
        query("app/live/changeLike", "liveId" to 2, "isLike" to false)
        openRoom(2)
        val counts = screen.findViewById<TextView>(R.id.tv_visit_support)
        AppHost.idleUntil { counts.likes() != null }
        // Read from the server only after the room shows a like count, so the expected value is
        // the count before the tap.
        val likes = stats(2).getIntValue("likeCount")
        doubleTap(screen.findViewById(R.id.love_view))
        AppHost.idleUntil { counts.likes() == likes + 1 }
        assertEquals(likes + 1, stats(2).getIntValue("likeCount"))
        assertEquals(likes + 1, counts.likes())

        // user 2 does not follow the host (101) yet; following is a toggle on the server
        val follow = screen.findViewById<TextView>(R.id.tv_focus_on)
        assertEquals("关注", follow.text.toString())
        AppHost.tap(follow)
        AppHost.idle()
        assertEquals("已关注", follow.text.toString())
        // The label changes at once, while the server request may still be pending; the wait lasts
        // until the server reports the follow.
        AppHost.idleUntil { (query("app/live/queryDetail", "liveId" to 2) as JSONObject).getBooleanValue("isFollow") }
        assertTrue((query("app/live/queryDetail", "liveId" to 2) as JSONObject).getBooleanValue("isFollow"))
        // the room lets one follow request through in 800 ms of the wall clock
        Thread.sleep(900)
        // The second tap after the 800 ms window turns the follow off again.
        AppHost.tap(follow)
        AppHost.idle()
        assertEquals("关注", follow.text.toString())
        AppHost.idleUntil { !(query("app/live/queryDetail", "liveId" to 2) as JSONObject).getBooleanValue("isFollow") }
        assertFalse((query("app/live/queryDetail", "liveId" to 2) as JSONObject).getBooleanValue("isFollow"))

        // the host's page and the share sheet
        AppHost.tap(screen.findViewById<View>(R.id.imv_anchor_head))
        AppHost.idle()
        // Only the started intent's class name is compared.
        assertEquals("cn.zenrito.mine.personalpage.activity.PersonalHomePageActivity", AppHost.nextStarted()!!.component!!.className)
        AppHost.tap(screen.findViewById<View>(R.id.imv_more_open))
        AppHost.idle()
        // The share sheet is a dialog, so it is found as the latest dialog rather than through
        // AppHost.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.ll_share_wechat_buddy) != null)

        // the goods the host sells, on a card that opens its page
        assertEquals("血糖仪套装", screen.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        AppHost.tap(screen.findViewById<View>(R.id.rl_goods_info))
        AppHost.idle()
        val goods = AppHost.nextStarted()!!
        assertEquals("cn.zenrito.mall.commod.CommodDetialActivity", goods.component!!.className)
        // The card's intent carries the goods id, 2.
        assertEquals(2, goods.getIntExtra("goodsId", 0))
    }

    @Test
    fun aPaidLiveStopsAfterItsPreviewMinuteAndPlaysOnOncePaid() {
        // live course 25 (19.90), live now, not bought by a new user with its price in his balance, from the main screen
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000092"))
        // 1990 matches the price 19.90 at two decimal places, so the balance covers the course
        // exactly.
        server.deposit("13800000092", 1990)
        // Checks the precondition: the new user has not bought live 25 yet.
        assertFalse((query("app/live/queryDetail", "liveId" to 25) as JSONObject).getBooleanValue("isBuy"))
        liveTab()
        openRoom(25, "course_live")
        AppHost.idleUntil { player().state == IPlayer.started }
        // the preview minute runs on a timer of its own
        val end = System.currentTimeMillis() + 75_000
        // Polls on the wall clock, up to 75 seconds, until the player leaves the started state.
        while (player().state == IPlayer.started && System.currentTimeMillis() < end) {
            AppHost.idle()
        }
        AppHost.idle()
        assertEquals(IPlayer.stopped, player().state)
        assertEquals("19.90", AppHost.popup().findViewById<TextView>(R.id.tv_price).text.toString())
        // The prompt's confirm button opens the checkout screen.
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_sure))

        val checkout = AppHost.launchNext()
        assertTrue(checkout is CoursePurchaseActivity)
        // Checkout gets bizType 30 and the live's id as videoId inside the videoInfo JSON.
        assertEquals(30, checkout.intent.getIntExtra("bizType", 0))
        assertEquals(25, JSON.parseObject(checkout.intent.getStringExtra("videoInfo")).getIntValue("videoId"))
        assertEquals("19.90", checkout.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals((query("app/live/queryDetail", "liveId" to 25) as JSONObject).getString("title"),
            checkout.findViewById<TextView>(R.id.tv_video_title).text.toString())

        // paid from the balance: the room reloads the live bought, closes the prompt and plays on
        AppHost.clickRow(checkout.findViewById(R.id.rv_payment_method), 3)
        AppHost.tap(checkout.findViewById(R.id.tv_buy))
        AppHost.idleUntil { player().state == IPlayer.started }
        assertTrue((query("app/live/queryDetail", "liveId" to 25) as JSONObject).getBooleanValue("isBuy"))
        // The prompt was a PopupWindow, so its closing is read from the application's latest popup
        // window.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        assertEquals(IPlayer.started, player().state)
    }

    @Test
    fun aLiveNotBegunShowsItsIntroductionAndSellsAtCheckout() {
        // live course 23 (9.90) of the expert user 1 begins in three hours; the lists hand on their row
        val live = query("app/live/queryDetail", "liveId" to 23) as JSONObject
        // Passes the live's server JSON as the liveInfo string, as the lists pass their row.
        ARouter.getInstance().build("/expert/introduce/detial").withString("liveInfo", live.toJSONString()).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is ExpertIintroduceActivity)
        // The hospital name comes from a later load, so the other assertions wait for it.
        AppHost.idleUntil { screen.findViewById<TextView>(R.id.tv_hospital_name).text.isNotEmpty() }
        assertEquals("心电图判读专科培训", screen.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals("张医生", screen.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("市第一人民医院", screen.findViewById<TextView>(R.id.tv_hospital_name).text.toString())
        assertEquals("9.90", screen.findViewById<TextView>(R.id.tv_price).text.toString())

        AppHost.tap(screen.findViewById<View>(R.id.tv_purchase_course))
        val checkout = AppHost.launchNext()
        assertTrue(checkout is CoursePurchaseActivity)
        assertEquals(30, checkout.intent.getIntExtra("bizType", 0))
        assertEquals(23, JSON.parseObject(checkout.intent.getStringExtra("videoInfo")).getIntValue("videoId"))
        assertEquals("9.90", checkout.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(live.getString("title"), checkout.findViewById<TextView>(R.id.tv_video_title).text.toString())
    }

    @Test
    fun anEndedLiveWithoutReplayOpensItsFiguresFromTheList() {
        // from the debug live screen, which shows the live tab alone
        val main = AppHost.launch(debug.LiveStreamActivity::class.java, null).get()
        // 关注 › 名医问诊 (52): live 12 of user 102 ended and has no replay
        main.lives(0)
        // Tab 2 of 关注 is 名医问诊 (52).
        AppHost.clickRow(main.tabs(0), 2)
        AppHost.idleUntil { main.lives(0).rows().any { it.liveId == 12 } }
        val list = main.lives(0)
        AppHost.clickRow(list, list.rows().indexOfFirst { it.liveId == 12 })
        val figures = AppHost.launchNext() as FragmentActivity
        assertTrue(figures is LiveStatisticsActivity)
        assertEquals("数据统计", figures.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        val values = figures.findViewById<RecyclerView>(R.id.rv_statistics)
        assertEquals(figuresOf(12), shown(values))
        // Row 1 is labelled 点赞量, matching figuresOf's order: duration, likes, visits.
        assertEquals("点赞量", values.getChildAt(1).findViewById<TextView>(R.id.tv_count_name).text.toString())
    }

    @Test
    fun figuresWithoutALiveCloseTheirScreen() {
        // Navigates without any liveId, so the statistics screen has no live to load.
        ARouter.getInstance().build("/live/statistics/home").navigation()
        val figures = AppHost.launchNext()
        assertTrue(figures is LiveStatisticsActivity && figures.isFinishing)
    }
}
