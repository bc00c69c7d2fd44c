/*
 * Robolectric tests of the purchased-courses screen, opened through /purchased/courese after a
 * sign-in token is stored. The extension page<T>() finds the resumed fragment of type T and its
 * recyclerview, returning it once rows show. title() reads a row's title. With these, the tests
 * check the listed course, open it in CoursePlayersActivity, delete it in edit mode and find it by
 * searching part of its name.
 */
package cn.zenrito.purchasedcourses

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.courseplayer.activity.CoursePlayersActivity
import cn.zenrito.home.R
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.purchasedcourses.fragment.CoursesPurchasedPagesFragment
import cn.zenrito.purchasedcourses.search.activity.SearchCoursesPurchasedActivity
import cn.zenrito.purchasedcourses.search.fragment.SearchCoursesPurchasedPagesFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My purchased courses: listed by category, opened in the player, deleted from the list, searched. */
@RunWith(RobolectricTestRunner::class)
class CoursesPurchasedTest {
    private val server = LocalTls.server()

    @After
    fun reset() = AppHost.reset()

    /** The purchased-courses screen of a signed-in user. */
    private fun open(mobile: String): Activity {
        // The token is stored before navigating, so it is present when the screen launches.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        ARouter.openDebug()
        ARouter.getInstance().build("/purchased/courese").navigation()
        return AppHost.launchNext()
    }

    /** The resumed page of a kind, once its list has had an answer. */
    private inline fun <reified T : Fragment> Activity.page(): RecyclerView {
        // A lambda rather than a value, because the fragment and its view may exist only after
        // idling; it is looked up again on every check.
        val list = {
            AppHost.fragments(this as FragmentActivity).firstOrNull { it is T && it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        }
        // childCount counts laid-out rows, so the list is returned only once its answer has been
        // bound.
        AppHost.idleUntil { (list()?.childCount ?: 0) > 0 }
        return list()!!
    }

    private fun RecyclerView.title(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_video_title).text.toString()

    @Test
    fun boughtCourseIsListedAndOpensThePlayer() {
        // user 2 bought course 101 (seed/orders.json); the first tab is 全部
        val list = open("13800000002").page<CoursesPurchasedPagesFragment>()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("高血压规范化诊疗", list.title(0))
        AppHost.clickRow(list, 0)
        val next = AppHost.nextStarted()
        assertEquals(CoursePlayersActivity::class.java.name, next.component!!.className)
        // courseId defaults to 0, so a missing extra fails the assert as 0 rather than throwing.
        assertEquals(101, next.getIntExtra("courseId", 0))
    }

    @Test
    fun editModeDeletesTheSelectedCourse() {
        // user 1 bought course 108 (seed/orders.json)
        val screen = open("13800000001")
        val list = screen.page<CoursesPurchasedPagesFragment>()
        val edit = screen.findViewById<View>(R.id.imv_toolbar_right2)
        // 取消 leaves edit mode; then edit, mark, delete
        AppHost.cancelEditModeThenEdit(screen)
        AppHost.clickRow(list, 0)
        // The same toolbar view, tapped after a row is marked in edit mode, deletes the marked
        // course.
        AppHost.tap(edit)
        AppHost.idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
        // The empty view is found two parents above the list, as a sibling of the list's
        // container.
        assertEquals(View.VISIBLE, (list.parent.parent as View).findViewById<View>(R.id.view_empty).visibility)
    }

    @Test
    fun searchFindsACourseByPartOfItsName() {
        // The toolbar's right icon opens the search activity, which launchNext then returns.
        AppHost.tap(open("13800000002").findViewById<View>(R.id.imv_toolbar_right))
        val search = AppHost.launchNext()
        assertTrue(search is SearchCoursesPurchasedActivity)
        val key = search.findViewById<EditText>(R.id.edt_hotkey)
        key.setText("血压")
        // onEditorAction with IME_ACTION_SEARCH stands for pressing search on the keyboard.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("高血压规范化诊疗", search.page<SearchCoursesPurchasedPagesFragment>().title(0))
    }
}
