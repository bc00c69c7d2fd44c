package cn.zenrito.live

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.live.buycourse.fragment.PurchasedCoursePageFragment
import cn.zenrito.live.buycourse.fragment.SearchPurchasedCourseFragment
import cn.zenrito.live.createlive.fragment.LivingFragment
import cn.zenrito.live.like.fragment.LikeLivePageFragment
import cn.zenrito.live.searchmylive.fragment.SearchMyLiveClassListFragment
import cn.zenrito.shortvideo.course.adapter.MyLiveListAdapter
import cn.zenrito.shortvideo.course.fragment.MyLiveClassListFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** An expert's lives: creating one, his own lives, the lives he liked and the live courses he bought. */
@RunWith(RobolectricTestRunner::class)
class LiveManageTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /** The list of the resumed page of a kind, once it shows rows (or the condition holds). */
    private inline fun <reified T : Fragment> Activity.page(crossinline ready: (RecyclerView) -> Boolean = { it.childCount > 0 }): RecyclerView {
        val list = {
            AppHost.fragments(this as FragmentActivity).firstOrNull { it is T && it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        }
        AppHost.idleUntil { list()?.let(ready) == true }
        return list()!!
    }

    private fun RecyclerView.titles(): List<String> {
        AppHost.idle()
        return (0 until adapter!!.itemCount).map { position ->
            scrollToPosition(position)
            AppHost.idle()
            findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_video_title).text.toString()
        }
    }

    private fun open(path: String, mobile: String, userId: Int): Activity {
        LiveScreens.signIn(server, mobile, userId)
        ARouter.openDebug()
        ARouter.getInstance().build(path).navigation()
        return AppHost.launchNext()
    }

    @Test
    fun anExpertCreatesALiveAndGoesOnAir() {
        val title = "测试直播：冬季血压管理 " + System.nanoTime()
        val screen = LiveScreens.createLive(server, title)
        AppHost.idleUntil { screen.supportFragmentManager.fragments.lastOrNull() is LivingFragment }
        assertEquals("直播创建成功，正在为您跳转...", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.supportFragmentManager.fragments.last() is LivingFragment)
        assertEquals(title, screen.findViewById<TextView>(R.id.tv_title).text.toString())

        // the server keeps it: user 1's, in 健康讲座, live now, with the uploaded cover
        val live = LiveScreens.myLives(title).single()
        assertEquals(51, live.getIntValue("catagoryId"))
        assertEquals(20, live.getJSONObject("status").getIntValue("code"))
        assertTrue(live.getString("coverUrl").contains("/files/"))
    }

    @Test
    fun aLiveWithoutATitleIsRefused() {
        val screen = LiveScreens.openCreateLive(server)
        LiveScreens.pickCover(screen)
        AppHost.tap(screen.findViewById<View>(R.id.tv_open_live))
        AppHost.idle()
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.supportFragmentManager.fragments.last() is LivingFragment)
    }

    @Test
    fun myLivesListOnlyMineByKindAndSearchFindsThem() {
        val screen = open("/my/live/home", "13800000001", 1)
        // daily lives, 全部: user 1's only (his seed lives and the ones the tests created)
        val lives = screen.page<MyLiveClassListFragment>().titles()
        assertTrue(lives.contains("高血压患者如何安全过冬（第1场）"))
        assertTrue(lives.toString(), lives.all { it.startsWith("高血压患者如何安全过冬") || it.startsWith("测试直播") })

        // live courses
        AppHost.tap(screen.findViewById<View>(R.id.tv_my_course))
        val courses = screen.page<MyLiveClassListFragment> { it.adapter is MyLiveListAdapter && it.childCount > 0 }
        assertEquals(listOf("心电图判读专科培训"), courses.titles())

        // search among the daily lives by a part of the title
        AppHost.tap(screen.findViewById<View>(R.id.imv_toolbar_right))
        AppHost.idleUntil { AppHost.fragments(screen as FragmentActivity).any { it is SearchMyLiveClassListFragment && it.isResumed } }
        val key = screen.findViewById<EditText>(R.id.edt_hotkey)
        key.setText("第2场")
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("高血压患者如何安全过冬（第2场）"), screen.page<SearchMyLiveClassListFragment>().titles())
    }

    @Test
    fun deletingOneOfMyLivesOnlyTakesBackALike() {
        // with one page loaded the list sends app/live/batchDeleteLike, which takes back the caller's
        // likes; no request of the app removes one's own live, so it stays listed
        val screen = open("/my/live/home", "13800000001", 1)
        val list = screen.page<MyLiveClassListFragment>()
        val before = list.titles()
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right2)
        // 取消 leaves edit mode; then edit, mark, delete
        AppHost.cancelEditModeThenEdit(screen)
        AppHost.clickRow(list, 0)
        AppHost.tap(edit)
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() != null || list.adapter!!.itemCount != before.size }
        AppHost.idle()
        assertEquals(before, list.titles())
    }

    @Test
    fun likedLivesAreListedAndUnliked() {
        // user 2 liked lives 1 and 11 (daily) and 24 (course) in the seed
        val screen = open("/me/like/live/home", "13800000002", 2)
        val list = screen.page<LikeLivePageFragment>()
        val before = list.titles()
        assertTrue(before.toString(), before.contains("高血压患者如何安全过冬（第1场）"))

        AppHost.deleteRowInEditMode(screen, list, before.indexOf("高血压患者如何安全过冬（第1场）"))
        AppHost.idleUntil { list.adapter!!.itemCount == before.size - 1 }
        assertEquals(before - "高血压患者如何安全过冬（第1场）", list.titles())
    }

    @Test
    fun theEditBarsDeleteRemovesTheTickedLikes() {
        // the 删除 under the list in edit mode removes what is ticked, as the title bar's icon does
        val screen = open("/me/like/live/home", "13800000002", 2)
        val list = screen.page<LikeLivePageFragment>()
        val before = list.titles()
        AppHost.tap(screen.findViewById(R.id.imv_toolbar_right2))
        AppHost.clickRow(list, before.indexOf("腹腔镜手术那些事（第2场）"))
        AppHost.tap(AppHost.fragments(screen as FragmentActivity).first { it is LikeLivePageFragment && it.isResumed }
            .requireView().findViewById(R.id.tv_delete_order))
        AppHost.idleUntil { list.adapter!!.itemCount == before.size - 1 }
        assertEquals(before - "腹腔镜手术那些事（第2场）", list.titles())
    }

    @Test
    fun boughtLiveCoursesAreListedSearchedAndRemoved() {
        // user 2 bought course live 24 (seed/orders.json)
        val screen = open("/me/live/course/home", "13800000002", 2)
        val list = screen.page<PurchasedCoursePageFragment>()
        assertTrue(list.titles().toString(), list.titles().contains("儿科急救技能课"))

        // the search screen hands its key to the bought-live pages (bus 904), which it has no list of
        // its own for: back on them, they show what the key finds
        AppHost.tap(screen.findViewById<View>(R.id.imv_toolbar_right))
        AppHost.idleUntil { AppHost.fragments(screen as FragmentActivity).any { it is SearchPurchasedCourseFragment && it.isResumed } }
        val key = screen.findViewById<EditText>(R.id.edt_hotkey)
        key.setText("急救")
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // (the screen asks for the keyboard half a second after it opens)
        AppHost.idle()
        AppHost.idle()
        screen.onBackPressed()
        AppHost.idleUntil { list.titles() == listOf("儿科急救技能课") }
        assertEquals(listOf("儿科急救技能课"), list.titles())

        AppHost.deleteRowInEditMode(screen, list, 0)
        AppHost.idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
