/*
 * Walks the popular-science and short-video screens. tab() starts from splash and switches the
 * bottom bar to its second tab. kind() pages the classify fragment's ViewPager2 between the video,
 * audio and article lists. page<T>() waits until the resumed fragment of type T has laid-out rows.
 * A sign-in as user 2 runs before each test, so follow lists, likes and play counts belong to that
 * user on the server. The audio test gives ShadowMediaPlayer a fixed duration so that playback
 * time can advance.
 */
package cn.zenrito.shortvideo

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.views.buttombar.BottomBar
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.shortvideo.find.fragment.FindVideoListFragment
import cn.zenrito.shortvideo.popular.article.PopularScienceArticleFragment
import cn.zenrito.shortvideo.popular.audio.PopularScienceAudioFragment
import cn.zenrito.splash.SplashActivity
import cn.zenrito.webview.JsWebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import debug.ShortVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The popular-science tab: channels of videos, audios and articles, played, liked and read. */
@RunWith(RobolectricTestRunner::class)
class PopularScienceTest {
    private val server = LocalTls.server()

    /**
     * Runs before each test so every screen it launches is already signed in.
     */
    @Before
    fun signIn() = MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))

    @After
    fun reset() = AppHost.reset()


    /** The resumed page of a kind, once its list has rows. */
    private inline fun <reified T : Fragment> Activity.page(): RecyclerView {
        // A lambda rather than a value, so every call searches the fragments again and finds a
        // page the pager has swapped in.
        val list = {
            AppHost.fragments(this as FragmentActivity).firstOrNull { it is T && it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        }
        // childCount counts laid-out rows, not adapter items, so this waits for the list to be
        // drawn and not only filled.
        AppHost.idleUntil { (list()?.childCount ?: 0) > 0 }
        return list()!!
    }

    /** The popular-science tab of the main screen, on its first channel. */
    private fun tab(): Activity {
        // The token is already stored, so splash leads on to the main screen that launchNext
        // returns.
        AppHost.launch(SplashActivity::class.java, null)
        val main = AppHost.launchNext()
        // Child 1 of the bottom bar is the popular-science tab; the id comes from the main
        // module's R.
        AppHost.tap(main.findViewById<BottomBar>(cn.zenrito.main.R.id.mBottomBar).getChildAt(1))
        AppHost.idle()
        return main
    }

    /** Shows the classify page's video (0), audio (1) or article (2) list. */
    private fun Activity.kind(index: Int) {
        // first throws NoSuchElementException when no classify page is resumed, so tab() must have
        // run.
        AppHost.fragments(this as FragmentActivity).first { it is cn.zenrito.shortvideo.classify.PopularScienceClassifyPageFragment && it.isResumed }
            .requireView().findViewById<ViewPager2>(R.id.vp_viewpage2).currentItem = index
        AppHost.idle()
    }

    @Test
    fun channelsListVideosAudiosAndArticles() {
        val main = tab()
        // channel 心血管 (11): videos 1, 5, 9, ... of the seed
        assertTrue(main.page<FindVideoListFragment>().adapter!!.itemCount > 0)
        main.kind(1)
        assertTrue(main.page<PopularScienceAudioFragment>().adapter!!.itemCount > 0)
        main.kind(2)
        assertTrue(main.page<PopularScienceArticleFragment>().adapter!!.itemCount > 0)
    }

    @Test
    fun followedAndRecommendedTabsListTheirVideos() {
        val screen = AppHost.launch(ShortVideoActivity::class.java, null).get()
        // 关注: the videos of the experts user 2 follows (users 1 and 102)
        assertEquals(8, screen.page<FindVideoListFragment>().adapter!!.itemCount)
        // 推荐: the first page of the recommended videos
        screen.findViewById<ViewPager2>(R.id.vp_viewpage2).currentItem = 1
        // The wait ends when the resumed list's count differs from the followed tab's 8, i.e. the
        // recommended page has loaded.
        AppHost.idleUntil { screen.page<FindVideoListFragment>().adapter!!.itemCount != 8 }
        // 20 rows are one page of recommended videos.
        assertEquals(20, screen.page<FindVideoListFragment>().adapter!!.itemCount)
    }

    @Test
    fun aFailedRefreshStillEndsItsSpinner() {
        val screen = AppHost.launch(ShortVideoActivity::class.java, null).get()
        // Called only to wait until the followed list has rows before its refresh layout is taken.
        screen.page<FindVideoListFragment>()
        val refresh = AppHost.fragments(screen).first { it is FindVideoListFragment && it.isResumed }
            .requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // the list's request fails, and the list gets no reply
        AppHost.withEndpointDown(server, "/app/video/queryAppFollowList") {
            refresh.autoRefresh()
            // Seeing Refreshing first makes sure the later None marks the end of this refresh, not
            // the state before it began.
            AppHost.idleUntil { refresh.state == RefreshState.Refreshing }
            AppHost.idleUntil { refresh.state == RefreshState.None }
        }
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun audioPlaysMovesItsTimeAndCountsAPlay() {
        // Every media source gets a duration of 60 000 ms and no preparation delay, so play starts
        // and its time can move.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val main = tab()
        main.kind(1)
        val list = main.page<PopularScienceAudioFragment>()
        // Fetched again on each call because rebinding can hand the row a different view.
        val row = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        val plays = row().findViewById<TextView>(R.id.tv_play_count).text.toString()
        AppHost.tap(row().findViewById(R.id.iv_audio_status))
        AppHost.idleUntil { PlayerManager.getInstance().playerHelper.isPlaying() }
        assertTrue(PlayerManager.getInstance().playerHelper.isPlaying())
        AppHost.idle()
        val after = row().findViewById<TextView>(R.id.tv_play_count).text.toString()
        // Strips the label prefix and checks the count rose by exactly one, e.g. 播放12 becomes
        // 播放13.
        assertEquals(plays.removePrefix("播放").toInt() + 1, after.removePrefix("播放").toInt())
        // the time and the seek bar follow the playing audio
        val time = { row().findViewById<TextView>(R.id.tv_current_time).text.toString() }
        // A time such as 00:03 passes: 00:00 means it has not moved, and the 00:0 prefix keeps it
        // under ten seconds.
        AppHost.idleUntil { time().startsWith("00:0") && time() != "00:00" }
        assertTrue(time(), time().startsWith("00:0") && time() != "00:00")
        assertTrue(row().findViewById<SeekBar>(R.id.music_seek_bar).progress > 0)
    }

    @Test
    fun likingAnAudioCountsOnTheServer() {
        val main = tab()
        main.kind(1)
        val list = main.page<PopularScienceAudioFragment>()
        // Read through a lambda because the row is rebound after the like.
        val count = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() }
        val before = count()
        AppHost.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_like))
        AppHost.idleUntil { count() != before }
        // Exactly one more, so both an unchanged count and a double count fail.
        assertEquals(before + 1, count())
    }

    @Test
    fun anArticleOpensItsPage() {
        val main = tab()
        main.kind(2)
        AppHost.clickRow(main.page<PopularScienceArticleFragment>(), 0)
        val page = AppHost.launchNext()
        assertTrue(page is JsWebViewActivity)
        // The opened page must carry a link extra that contains an article file path.
        assertTrue(page.intent.getStringExtra("link")!!.contains("/files/article-"))
    }
}
