/*
 * Robolectric tests for the recommended video and live lists, each opened by an ARouter path after
 * signIn() stores a token. open() navigates, takes the launched activity and its recyclerview, and
 * returns both once rows show. The tests check paging from 20 to 22 videos and opening the list
 * player. They also check that a failed refresh still returns the SmartRefreshLayout to
 * RefreshState.None, and which screen each live row opens according to its state.
 */
package cn.zenrito.recommend

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.home.R
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.playvideo.activity.ListPlayerActivity
import cn.zenrito.recommend.live.activity.LiveRecomActivity
import cn.zenrito.recommend.video.activity.VideoRecomActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recommended videos and lives that the home menu and banners open. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    private val server = LocalTls.server()

    @Before
    fun signIn() {
        ARouter.openDebug()
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
    }

    @After
    fun reset() = AppHost.reset()

    private fun open(path: String): Pair<Activity, RecyclerView> {
        ARouter.getInstance().build(path).navigation()
        val screen = AppHost.launchNext()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // childCount counts laid-out rows, so the pair is returned only after the first reply has
        // been bound.
        AppHost.idleUntil { list.childCount > 0 }
        return screen to list
    }

    @Test
    fun recommendedVideosPageOnAndOpenTheListPlayer() {
        val (screen, list) = open("/video/recom")
        assertTrue(screen is VideoRecomActivity)
        assertEquals(20, list.adapter!!.itemCount)
        // autoLoadMore asks for the next page; 22 means that page added 2 rows to the first 20.
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        AppHost.idleUntil { list.adapter!!.itemCount > 20 }
        assertEquals(22, list.adapter!!.itemCount)

        AppHost.clickRow(list, 0)
        val player = AppHost.launchNext()
        assertTrue(player is ListPlayerActivity)
        // The player's intent carries the first row's videoId, 2.
        assertEquals(2, player.intent.getIntExtra("videoId", 0))
    }

    @Test
    fun aFailedRefreshStillEndsItsSpinner() {
        val (screen, _) = open("/video/recom")
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // the list's request fails, and the list gets no reply
        AppHost.withEndpointDown(server, "/app/video/queryAppRecommendList") {
            refresh.autoRefresh()
            // Waiting for Refreshing first ensures that the later None marks the end of this
            // refresh, not the idle state before it began.
            AppHost.idleUntil { refresh.state == RefreshState.Refreshing }
            AppHost.idleUntil { refresh.state == RefreshState.None }
        }
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun recommendedLivesOpenByTheirState() {
        val (screen, list) = open("/homelive/recom")
        assertTrue(screen is LiveRecomActivity)
        // live now first (1-3), then previews (4-10), then ended ones
        assertEquals(20, list.adapter!!.itemCount)
        AppHost.clickRow(list, 0)
        assertTrue(AppHost.nextStarted().component!!.className.endsWith("LivePlayerActivity"))
        AppHost.clickRow(list, 3)
        assertTrue(AppHost.nextStarted().component!!.className.endsWith("ExpertIintroduceActivity"))
        // an ended live with no playback yet opens its statistics
        val lives = list.adapter as BaseAdapter<*, *>
        // first() throws if no ended live without playback exists, so the seeded lives must
        // include one; status code 30 is the ended state the comment above names.
        val noPlayback = (0 until lives.itemCount).first {
            (lives.getMListItem(it) as LiveFindVideoModel.DataDTO).run { status.code == 30 && playbackOssUrls.isEmpty() }
        }
        AppHost.clickRow(list, noPlayback)
        assertTrue(AppHost.nextStarted().component!!.className.endsWith("LiveStatisticsActivity"))
    }
}
