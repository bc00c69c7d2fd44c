package cn.zenrito.course

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.views.buttombar.BottomBar
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.course.live.adapter.LiveCourseAdapter
import cn.zenrito.course.live.fragment.LiveCourseListFragment
import cn.zenrito.course.live.fragment.LiveCoursePageFragment
import cn.zenrito.course.video.adapter.PopularScienceCourseAdapter
import cn.zenrito.course.video.fragment.PopularScienceCourseListFragment
import cn.zenrito.course.video.fragment.PopularScienceCoursePageFragment
import cn.zenrito.courseplayer.activity.CoursePlayersActivity
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.splash.SplashActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import debug.CourseActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The course tab: video courses and live courses by category, each opening its course. */
@RunWith(RobolectricTestRunner::class)
class CourseFragmentTest {
    private val server = LocalTls.server()

    @Before
    fun signIn() {
        ARouter.openDebug()
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000002"))
    }

    @After
    fun reset() = AppHost.reset()

    /** The view of the first fragment of a kind, once it is there. */
    private inline fun <reified T : Fragment> Activity.viewOf(): View {
        val found = { AppHost.fragments(this as FragmentActivity).firstOrNull { it is T && it.view != null } }
        AppHost.idleUntil { found() != null }
        return found()!!.requireView()
    }

    /** The list of the resumed page of a kind, once it has as many rows as asked. */
    private inline fun <reified T : Fragment> Activity.page(rows: Int): RecyclerView {
        val list = {
            AppHost.fragments(this as FragmentActivity).firstOrNull { it is T && it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        }
        AppHost.idleUntil { list()?.adapter?.itemCount == rows }
        assertEquals(rows, list()!!.adapter!!.itemCount)
        return list()!!
    }

    @Test
    fun videoCoursesListByCategoryAndOpenTheirPlayer() {
        AppHost.launch(SplashActivity::class.java, null)
        val main = AppHost.launchNext()
        AppHost.tap(main.findViewById<BottomBar>(cn.zenrito.main.R.id.mBottomBar).getChildAt(2))
        // 推荐 before the four course categories (type 20); 推荐 lists the recommended courses 101, 102, 103 and 107
        val tabs = main.viewOf<PopularScienceCoursePageFragment>().findViewById<RecyclerView>(R.id.rv_types_title)
        AppHost.idleUntil { tabs.adapter?.itemCount == 5 }
        assertEquals(5, tabs.adapter!!.itemCount)
        main.page<PopularScienceCourseListFragment>(4)
        // 健康管理 (22): courses 102 and 108
        AppHost.clickRow(tabs, 2)
        val list = main.page<PopularScienceCourseListFragment>(2)
        val courses = list.adapter as PopularScienceCourseAdapter
        assertEquals(setOf(102, 108), (0..1).map { courses.getMListItem(it)!!.courseId }.toSet())
        // the free course 102, which user 2 did not buy, shows 免费, not 已购买
        val free = (0..1).first { courses.getMListItem(it)!!.courseId == 102 }
        list.scrollToPosition(free)
        AppHost.idle()
        val row = list.findViewHolderForAdapterPosition(free)!!.itemView
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(R.id.tv_free, R.id.tv_is_buy).map { row.findViewById<View>(it).visibility })
        // its player plays on past the ten seconds a paid course previews
        AppHost.clickRow(list, free)
        val player = AppHost.launchNext()
        assertTrue(player is CoursePlayersActivity)
        assertEquals(102, player.intent.getIntExtra("courseId", -1))
        AppHost.idleUntil { GSYVideoManager.instance().isPlaying }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        AppHost.idle()
        assertTrue(GSYVideoManager.instance().isPlaying)
    }

    @Test
    fun liveCoursesListByCategoryAndOpenTheirLive() {
        val screen = AppHost.launch(CourseActivity::class.java, null).get()
        // the course tab's second title: live courses
        AppHost.tap(screen.findViewById<MagicIndicator>(R.id.magic_tab).navigator.titleContainer.getChildAt(1))
        // 推荐 before the four live-course categories (type 60); 推荐 lists the live courses 23-26
        val tabs = screen.viewOf<LiveCoursePageFragment>().findViewById<RecyclerView>(R.id.rv_types_title)
        AppHost.idleUntil { tabs.adapter?.itemCount == 5 }
        assertEquals(5, tabs.adapter!!.itemCount)
        screen.page<LiveCourseListFragment>(4)
        // 护理实训 (63): the live course 25, live now, opens its live room
        AppHost.clickRow(tabs, 3)
        val list = screen.page<LiveCourseListFragment>(1)
        assertEquals(25, (list.adapter as LiveCourseAdapter).getMListItem(0)!!.liveId)
        AppHost.clickRow(list, 0)
        // its live room opens
        assertTrue(AppHost.nextStarted().component!!.className.endsWith("LivePlayerActivity"))
    }
}
