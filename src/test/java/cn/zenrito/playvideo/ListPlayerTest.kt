/*
 * Robolectric tests for the list player screen, which is reached through the ARouter path
 * /listplayer/video and runs against the server from LocalTls.server(), with a sign-in token
 * stored in MMKV. open() stores the token and navigates to the recommended list at its first page
 * on video 2. It then keeps the launched activity in screen. page() finds the item view of the
 * ViewPager2's current item, and count() reads a number from that view. The tests tap views on
 * that page and assert on GSYVideoManager's playing state, on counters, on the latest dialog or
 * popup, and on intents started. Two tests store another token and navigate again, replacing
 * screen, so page() and count() then read the new activity.
 */
package cn.zenrito.playvideo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.introduction.fragment.CoursePurchaseFragment
import cn.zenrito.live.LiveScreens
import cn.zenrito.mall.commod.CommodDetialActivity
import cn.zenrito.playvideo.activity.ListPlayerActivity
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The vertical swipe player: recommended videos played one by one, liked, collected, shared and commented on. */
@RunWith(RobolectricTestRunner::class)
class ListPlayerTest {
    private val server = LocalTls.server()
    /**
     * Set in open() and reassigned by tests that navigate again; page() and count() look it up on
     * every call, so they follow the latest assignment.
     */
    private lateinit var screen: Activity

    @Before
    fun open() {
        ARouter.openDebug()
        // Stored before navigating, so the token is already in MMKV when the screen launched below
        // starts.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        // the recommended list, opened on its first page at video 2 (the first recommended one)
        ARouter.getInstance().build("/listplayer/video").withInt("type", 1).withInt("pageNum", 1).withInt("videoId", 2).navigation()
        screen = AppHost.launchNext()
        // A non-empty like count on the current page is the sign that the first page has been
        // bound with data; page() can be null before the ViewPager2 is laid out, hence the safe
        // calls.
        AppHost.idleUntil { page()?.findViewById<TextView>(R.id.tv_like_count)?.text?.isNotEmpty() == true }
    }

    @After
    fun reset() = AppHost.reset()

    /** The page on show. */
    private fun page(): View? {
        // Returns null while the activity has no ViewPager2 yet, which the idleUntil condition in
        // open() allows for.
        val pager = screen.findViewById<ViewPager2>(R.id.vp_viewpage2) ?: return null
        // ViewPager2 holds its pages in a RecyclerView that is its child 0, so the page on show is
        // the view holder at currentItem; that holder is null while the position is not laid out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
    }

    /**
     * Parses the label's whole text as an Int, so it throws NumberFormatException on empty or
     * non-numeric text, and the !! throws when no page is on show.
     */
    private fun count(id: Int) = page()!!.findViewById<TextView>(id).text.toString().toInt()

    @Test
    fun recommendedVideosPlayInTurn() {
        // The launched activity must be the list player itself before playback is checked.
        assertTrue(screen is ListPlayerActivity)
        AppHost.idleUntil { GSYVideoManager.instance().isPlaying }
        assertTrue(GSYVideoManager.instance().isPlaying)
        // 20 is the item count expected from the first page of the recommended list.
        assertEquals(20, screen.findViewById<ViewPager2>(R.id.vp_viewpage2).adapter!!.itemCount)
    }

    @Test
    fun likeAndCollectCountOnTheServer() {
        // Each counter is read before its tap and the wait ends on any change, so the assert then
        // checks that the change was exactly one up, e.g. 7 becomes 8.
        val likes = count(R.id.tv_like_count)
        AppHost.tap(page()!!.findViewById<View>(R.id.ll_video_like))
        AppHost.idleUntil { count(R.id.tv_like_count) != likes }
        assertEquals(likes + 1, count(R.id.tv_like_count))

        val collects = count(R.id.tv_video_collect_name)
        AppHost.tap(page()!!.findViewById<View>(R.id.ll_video_collect))
        AppHost.idleUntil { count(R.id.tv_video_collect_name) != collects }
        assertEquals(collects + 1, count(R.id.tv_video_collect_name))
    }


    @Test
    fun shareOffersWeChat() {
        AppHost.tap(page()!!.findViewById<View>(R.id.ll_video_share))
        AppHost.idle()
        // getLatestDialog returns the most recently shown dialog, so the share sheet must be the
        // last dialog opened by the tap.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.ll_share_wechat_buddy) != null)
    }

    @Test
    fun commentsListAndTakeANewOne() {
        AppHost.tap(page()!!.findViewById<View>(R.id.ll_video_comment))
        AppHost.idle()
        // The list view is kept while the popup is looked up again later, so its adapter count can
        // be compared before and after sending.
        val list = AppHost.popup().findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for the existing comments to load, so before counts them and not an empty list.
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount

        AppHost.popup().findViewById<EditText>(R.id.edt_video_leave).setText("讲得很清楚")
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_leave_update))
        AppHost.idleUntil { list.adapter!!.itemCount != before }
        // The new comment is expected at position 0, i.e. the refreshed list shows the newest
        // comment first.
        assertEquals("讲得很清楚", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_comment_des).text.toString())
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        AppHost.tap(page()!!.findViewById<View>(R.id.ll_video_comment))
        AppHost.idle()
        val list = AppHost.popup().findViewById<RecyclerView>(R.id.recyclerview)
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount
        // Tapped with nothing typed into the comment field.
        AppHost.tap(AppHost.popup().findViewById<View>(R.id.tv_leave_update))
        AppHost.idle()
        // The toast together with the unchanged count shows that the empty input stopped before
        // any comment was added.
        assertEquals("请输入您要评价的内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, list.adapter!!.itemCount)
    }

    @Test
    fun authorAndGoodsOpenTheirPages() {
        AppHost.tap(page()!!.findViewById<View>(R.id.imv_anchor_head))
        AppHost.idle()
        // nextStarted gives the intent the tap started; only its component's class name is
        // compared.
        assertEquals("cn.zenrito.mine.personalpage.activity.PersonalHomePageActivity", AppHost.nextStarted()!!.component!!.className)
        // video 1, next in the list, carries goods 1
        screen.findViewById<ViewPager2>(R.id.vp_viewpage2).currentItem = 1
        // The wait ends once the goods block on the new page is visible, which needs that page's
        // data bound before it can be tapped.
        AppHost.idleUntil { page()?.findViewById<View>(R.id.fl_goods_info)?.visibility == View.VISIBLE }
        AppHost.tap(page()!!.findViewById<View>(R.id.fl_goods_info))
        AppHost.idle()
        assertEquals(CommodDetialActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun aPaidVideoPausesAtItsTrialEndAndIsBoughtThere() {
        // a new user with 19.90 in his balance opens the recommended list at the video before video 13 (19.90)
        // and swipes on to it
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000093"))
        // The deposit of 1990 matches the 19.90 price shown later, so it is in hundredths and the
        // balance covers this one purchase exactly.
        server.deposit("13800000093", 1990)
        val recommended = LiveScreens.query("app/video/queryAppRecommendList", "pageNumber" to 1, "pageSize" to 20) as JSONArray
        // at is the position of video 13 in the first page of 20 as the server returns it; at - 1
        // needs video 13 not to be first, and indexOfFirst's -1 for a missing video would give -2
        // and fail.
        val at = recommended.indexOfFirst { (it as JSONObject).getIntValue("videoId") == 13 }
        ARouter.getInstance().build("/listplayer/video").withInt("type", 1).withInt("pageNum", 1)
            .withInt("videoId", (recommended[at - 1] as JSONObject).getIntValue("videoId")).navigation()
        screen = AppHost.launchNext()
        // Playback must first reach the opened video at at - 1, so the second wait sees the player
        // move on to position at after the swipe.
        AppHost.idleUntil { GSYVideoManager.instance().playPosition == at - 1 && GSYVideoManager.instance().isPlaying }
        screen.findViewById<ViewPager2>(R.id.vp_viewpage2).currentItem = at
        AppHost.idleUntil { GSYVideoManager.instance().playPosition == at && GSYVideoManager.instance().isPlaying }
        // Advances the main looper's clock by 11 seconds without real waiting, past the trial end;
        // the player is then expected to be paused and the popup to offer the purchase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        AppHost.idle()
        assertFalse(GSYVideoManager.instance().isPlaying)
        assertEquals("19.90", AppHost.popup().findViewById<TextView>(R.id.tv_price).text.toString())
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_sure))

        // the checkout sells it; paid from the balance, the video plays on past its trial
        val checkout = AppHost.fragments(screen as FragmentActivity).filterIsInstance<CoursePurchaseFragment>().single().requireView()
        assertEquals("心慌胸闷怎么办", checkout.findViewById<TextView>(R.id.tv_video_title).text.toString())
        // Row 3 of the payment methods is the balance payment named in the comment above.
        AppHost.clickRow(checkout.findViewById(R.id.rv_payment_method), 3)
        AppHost.tap(checkout.findViewById(R.id.tv_buy))
        // The checkout fragment being gone marks the purchase as done; 3 more looper seconds then
        // let the player go on past the trial end.
        AppHost.idleUntil { AppHost.fragments(screen as FragmentActivity).none { it is CoursePurchaseFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AppHost.idle()
        assertTrue(GSYVideoManager.instance().isPlaying)
    }

    @Test
    fun theHistoryPlayerListsEachWatchedVideoOnce() {
        // a new user who watched videos 4 and 5 opens video 4 from his history, as the history page does
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000094"))
        // Opening the details of videos 4 and 5 as this new user records them as watched, and
        // queryAppPvList then returns that history with its total.
        LiveScreens.query("app/video/queryDetail", "videoId" to 4)
        LiveScreens.query("app/video/queryDetail", "videoId" to 5)
        val watched = LiveScreens.query("app/video/queryAppPvList", "pageNumber" to 1, "pageSize" to 20) as JSONObject
        ARouter.getInstance().build("/listplayer/video").withInt("videoId", 4).withInt("historyFlag", 1).navigation()
        screen = AppHost.launchNext()
        // video 4, watched before video 5, is the second in the list
        AppHost.idleUntil { GSYVideoManager.instance().playPosition == 1 && GSYVideoManager.instance().isPlaying }
        AppHost.idle()
        // The pager's count must equal the history total from the server, so no watched video is
        // listed twice.
        assertEquals(watched.getIntValue("total"), screen.findViewById<ViewPager2>(R.id.vp_viewpage2).adapter!!.itemCount)
    }
}
