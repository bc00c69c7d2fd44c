/*
 * Starts the whole app from its splash screen as a signed-in user and checks the home tab: banner,
 * menu, featured module, channel tabs and pages, publishing, search, reward points, the forum link
 * and channel audio. home stores the token from server.signIn, launches SplashActivity, starts the
 * activity it asks for next and waits until the menu and featured lists have rows laid out. Taps
 * go through AppHost, and the page they lead to is created from its started intent; channel finds
 * the resumed channel fragment among nested fragments. ARouter debug mode is switched on before
 * each test and AppHost.reset runs after it.
 */
package cn.zenrito.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.activity.HotActivity
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.home.fragment.HomeCategoryFragment
import cn.zenrito.host.AppHost
import cn.zenrito.publishvideo.PublishVideoActivity
import cn.zenrito.shortvideo.find.FindVideoActivity
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.playvideo.activity.PlayVideoActivity
import cn.zenrito.search.activity.HotSearchActivity
import cn.zenrito.splash.SplashActivity
import cn.zenrito.webview.JsWebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** The home tab of the main screen, as a signed-in user sees it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = LocalTls.server()

    /**
     * Before every test, so a path with no route is reported in a toast that lostRoute can read.
     */
    @Before
    fun debugRoutes() = ARouter.openDebug()

    @After
    fun reset() = AppHost.reset()

    /** Signs the user in, starts the app and waits for the home tab's menu. */
    private fun home(mobile: String = "13800000002"): Activity {
        // The token must be stored before the splash screen starts, so the app comes up signed in.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        AppHost.launch(SplashActivity::class.java, null)
        // The splash screen hands off by asking for another activity, which launchNext starts.
        val main = AppHost.launchNext()
        // childCount counts laid-out rows, not adapter items, so the wait ends only once both
        // lists are drawn.
        AppHost.idleUntil { main.list(R.id.rv_function_entrance_list).childCount > 0 && main.list(R.id.rv_preferred_course).childCount > 0 }
        return main
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)



    /** The channel page on show. */
    private fun Activity.channel(): Fragment {
        // Several channel fragments can exist at once; the resumed one is taken as the page on
        // show.
        val shown = { AppHost.fragments(this as FragmentActivity).firstOrNull { it is HomeCategoryFragment && it.isResumed } }
        AppHost.idleUntil { shown() != null }
        return shown()!!
    }


    @Test
    fun homeShowsBannerMenuFeaturedModuleAndChannels() {
        val main = home()
        val banner = main.findViewById<Banner<*, *>>(R.id.view_banner)
        // The banner fills only after its data arrives.
        AppHost.idleUntil { banner.realCount > 0 }
        assertEquals(3, banner.realCount)
        assertEquals(7, main.list(R.id.rv_function_entrance_list).adapter!!.itemCount)
        // module 1 holds videos 1-7: pages of three cards, 3 + 3 + 1
        assertEquals(3, main.list(R.id.rv_preferred_course).adapter!!.itemCount)
        // 7 videos in pages of three give ceil(7 / 3) = 3 pages, and the index list has one entry
        // per page.
        assertEquals(3, main.list(R.id.rv_preferred_course_index).adapter!!.itemCount)
        // 关注 and 推荐 before the four popular-science categories; the pager opens on 推荐
        val tabs = main.list(R.id.rv_types_title)
        assertEquals(6, tabs.adapter!!.itemCount)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vp2_pages).currentItem)
        val recommended = main.channel()
        // The channel's videos load after the page resumes; the section is checked only once the
        // list has rows.
        AppHost.idleUntil { recommended.requireView().findViewById<RecyclerView>(R.id.rv_video).adapter!!.getItemCount() > 0 }
        assertTrue(recommended.requireView().findViewById<View>(R.id.ll_video_popular_science).visibility == View.VISIBLE)

        // Tapping tab 2 must move the pager to the same index.
        AppHost.clickRow(tabs, 2)
        assertEquals(2, main.findViewById<ViewPager2>(R.id.vp2_pages).currentItem)
    }

    @Test
    fun menuAndBannerLinksOpenTheirPages() {
        val main = home()
        // Menu row 2 opens the hot list.
        AppHost.clickRow(main.list(R.id.rv_function_entrance_list), 2)
        assertTrue(AppHost.launchNext() is HotActivity)

        val banner = main.findViewById<Banner<*, *>>(R.id.view_banner)
        AppHost.idleUntil { banner.realCount > 0 }
        // the first banner (the looping pager shows it at position 1), held still
        banner.stop().setCurrentItem(1, false)
        AppHost.idle()
        // ViewPager2 keeps its pages in a RecyclerView, its first child; row 1 is the item held
        // still above.
        AppHost.clickRow(banner.viewPager2.getChildAt(0) as RecyclerView, 1)
        val page = AppHost.launchNext()
        assertTrue(page is JsWebViewActivity)
        assertTrue(page.intent.getStringExtra("link")!!.endsWith("/files/activity-1.html"))
    }

    @Test
    fun featuredVideoCardOpensThatVideo() {
        // Taps the first card on the first page of the featured module.
        AppHost.tap(home().list(R.id.rv_preferred_course).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_class_1))
        assertTrue(AppHost.launchNext() is PlayVideoActivity)
    }

    @Test
    fun channelSectionOpensItsFindPage() {
        val recommended = home().channel()
        // The section shows only once the channel's data has loaded, so it is waited for before
        // the tap.
        AppHost.idleUntil { recommended.requireView().findViewById<View>(R.id.ll_video_popular_science).visibility == View.VISIBLE }
        AppHost.tap(recommended.requireView().findViewById(R.id.ll_video_popular_science))
        val find = AppHost.launchNext()
        assertTrue(find is FindVideoActivity)
        // the 推荐 channel's videos
        assertEquals(1, find.intent.getIntExtra("pageType", -1))
        assertEquals(0, find.intent.getIntExtra("childPageType", -1))
    }

    /**
     * Opens the publish popup from the main screen and picks its video entry; what follows depends
     * on the user, so each caller checks the result.
     */
    private fun publishVideo(main: Activity) {
        AppHost.tap(main.findViewById(R.id.fl_publish))
        AppHost.idle()
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_video))
        AppHost.idle()
    }

    @Test
    fun expertPublishesAVideo() {
        // This user may publish, so the video entry leads straight to the publish screen.
        publishVideo(home("13800000001"))
        assertTrue(AppHost.launchNext() is PublishVideoActivity)
    }

    @Test
    fun uncertifiedUserIsAskedToCertifyBeforePublishing() {
        publishVideo(home())
        // The refusal is a popup, waited for until its subtitle view exists.
        AppHost.idleUntil { AppHost.popup().findViewById<View>(R.id.tv_news_delete_subtitle) != null }
        val pop = AppHost.popup()
        assertEquals("认证医师/大咖后才能发视频", pop.findViewById<TextView>(R.id.tv_news_delete_subtitle).text.toString())
        // lostRoute names the path from ARouter's debug toast, or is null when there is none.
        assertTrue(AppHost.lostRoute() != "/select/video")
    }

    @Test
    fun searchBoxOpensSearch() {
        // from the debug home screen, which shows the home tab alone
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
        // launch returns a controller; get gives the activity whose search box is tapped.
        AppHost.tap(AppHost.launch(debug.HomeActivity::class.java, null).get().findViewById(R.id.ll_home_search))
        val search = AppHost.launchNext()
        assertTrue(search is HotSearchActivity)
        // 0 is the default if the extra is missing, so the search must have been given paramVo 10.
        assertEquals(10, search.intent.getIntExtra("paramVo", 0))
    }

    @Test
    fun onlyCountersPastTwoHoursToday_earnRewardPoints() {
        MMKvManager.putString("current_date", DateUtils.getSystemTime(DateUtils.patternYMDCHINESE))
        // 7201 s is one second past two hours (7200 s), while live_time is exactly 7200, so only
        // the video counter is past the mark.
        MMKvManager.putInt("video_time", 7201)
        MMKvManager.putInt("live_time", 7200)
        home()
        AppHost.idleUntil { server.rewardPoints(2) > 0 }
        // 10 points for the one counter past two hours.
        assertEquals(10, server.rewardPoints(2))
    }

    @Test
    fun forumMenuOpensTheForumWithTheUsersKey() {
        val main = home()
        AppHost.idle()
        AppHost.clickRow(main.list(R.id.rv_function_entrance_list), 4)
        val link = AppHost.launchNext().intent.getStringExtra("link")!!
        // The key must be non-empty: the link has to be longer than its prefix; the link itself is
        // the failure message.
        assertTrue(link, link.startsWith("https://bbs.forum.example/index?key=") && link.length > "https://bbs.forum.example/index?key=".length)
    }

    @Test
    fun aChannelsAudioMovesItsTimeAndStopsWhenTheChannelIsLeft() {
        // Every media file reports 60 s long with no preparation delay, so playback can run and
        // its time advance.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val main = home()
        val audios = main.channel().requireView().findViewById<RecyclerView>(R.id.rv_audio)
        AppHost.idleUntil { audios.childCount > 0 }
        // Reread on each call, because the row's holder can be rebound between looper runs.
        val time = { audios.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_current_time).text.toString() }
        AppHost.tap(audios.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_audio_status))
        // The time must leave 00:00 but stay under ten seconds, showing it moves from the playback
        // the tap started.
        AppHost.idleUntil { time().startsWith("00:0") && time() != "00:00" }
        assertTrue(time(), time().startsWith("00:0") && time() != "00:00")

        // another channel: the one left stops its audio
        AppHost.clickRow(main.list(R.id.rv_types_title), 2)
        // The player is a single shared instance, so its state shows whether the channel left
        // stopped it.
        assertFalse(PlayerManager.getInstance().playerHelper.isPlaying())
    }

    @Test
    fun anEmptyChannelSaysSo() {
        // a new user follows nobody: 关注 has nothing
        val main = home("13800000085")
        // Tab 0 is the followed channel, empty for this user.
        AppHost.clickRow(main.list(R.id.rv_types_title), 0)
        val empty = { main.channel().requireView().findViewById<View>(R.id.view_empty) }
        // isShown needs the view and all its parents to be visible, so a hidden container fails it
        // too.
        AppHost.idleUntil { empty().isShown }
        assertTrue(empty().isShown)
    }
}
