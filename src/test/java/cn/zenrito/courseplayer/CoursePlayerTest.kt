/*
 * Drives the course player screen under Robolectric, one course per test. Each test signs a user
 * in by storing the token from LocalTls.server(), asks ARouter for the player with a course id,
 * then has AppHost start the activity the app asked for and run the looper until the detail
 * fragment has a title. The launched activity is kept in screen, which page, detail and comments
 * read, so open must run before them. Taps go through AppHost, which runs the looper after each
 * touch, and the assertions then read views, popups, toasts or the next started intent.
 */
package cn.zenrito.courseplayer

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.courseplayer.activity.CoursePlayersActivity
import cn.zenrito.courseplayer.fragment.CoursePlayerCommentFragment
import cn.zenrito.courseplayer.fragment.CoursePlayerDetialFragment
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.introduction.activity.CoursePurchaseActivity
import cn.zenrito.mall.commod.CommodDetialActivity
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A course on its player screen: lessons, preview and purchase, likes, comments, related courses, sharing. */
@RunWith(RobolectricTestRunner::class)
class CoursePlayerTest {
    private val server = LocalTls.server()
    /**
     * Set only by open; page, detail and comments read it, so calling them before open throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: FragmentActivity

    /**
     * Runs after every test, pass or fail, so the next test's Application initialises ARouter, the
     * event bus and the players anew.
     */
    @After
    fun reset() = AppHost.reset()

    /** User 2 (who bought course 101), or another, opens a course; its detail page shows its title. */
    private fun open(courseId: Int, mobile: String = "13800000002"): View {
        // Debug mode makes ARouter report a path with no route in a toast, which AppHost.lostRoute
        // reads.
        ARouter.openDebug()
        // The token is stored before navigating so that the player's first requests are made as
        // this user.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        // ARouter only asks for the start; launchNext below picks up that intent and creates the
        // activity.
        ARouter.getInstance().build("/courseplayer/play").withInt("courseId", courseId).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is CoursePlayersActivity)
        // The title is filled only after the course loads, so a non-empty title marks the page
        // ready; idleUntil gives up after 10 s without failing, and the !! below throws only if
        // the fragment has no view.
        AppHost.idleUntil { detail()?.findViewById<TextView>(R.id.tv_course_title)?.text?.isNotEmpty() == true }
        return detail()!!
    }

    /**
     * Searches nested fragments too and returns the first match's view, or null while none is
     * added or has a view yet; reified T lets filterIsInstance select the type at the call site.
     */
    private inline fun <reified T : Fragment> page() = AppHost.fragments(screen).filterIsInstance<T>().firstOrNull()?.view

    private fun detail() = page<CoursePlayerDetialFragment>()

    /**
     * Throws NumberFormatException on anything but plain digits, such as empty text or a count
     * shown in ten-thousands.
     */
    private fun TextView.number() = text.toString().toInt()

    @Test
    fun aPaidCoursePreviewsTenSecondsThenSellsAtCheckoutAndUnlocks() {
        // a new user with the price in his balance
        server.deposit("13800000091", 990)
        // The buy bar must show because this user has not bought the course.
        open(108, "13800000091")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_buy_view).visibility)
        assertEquals("9.90", screen.findViewById<TextView>(R.id.tv_course_price).text.toString())
        // Waits for playback to start before advancing the clock, so the 11 s below fall within
        // the preview.
        AppHost.idleUntil { GSYVideoManager.instance().isPlaying }
        // 11 s of simulated looper time, one more than the ten-second preview, so the preview's
        // end has passed; idleFor moves the clock without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Runs what the preview's end posted, the purchase popup among it, before the popup is
        // read.
        AppHost.idle()
        assertEquals("9.90", AppHost.popup().findViewById<TextView>(R.id.tv_price).text.toString())
        // Confirming asks for the checkout activity, which launchNext then starts.
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_sure))

        // the checkout sells this course
        val checkout = AppHost.launchNext()
        assertTrue(checkout is CoursePurchaseActivity)
        assertEquals("糖尿病饮食管理", checkout.findViewById<TextView>(R.id.tv_video_title).text.toString())
        assertEquals("9.90", checkout.findViewById<TextView>(R.id.tv_price).text.toString())

        // paid from the balance: the course reloads bought, without its buy bar and countdown
        AppHost.clickRow(checkout.findViewById(R.id.rv_payment_method), 3)
        AppHost.tap(checkout.findViewById(R.id.tv_buy))
        // Paying leads the player to reload the course; the wait keys on the buy bar going, which
        // marks that reload.
        AppHost.idleUntil { screen.findViewById<View>(R.id.ll_buy_view).visibility == View.GONE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_buy_view).visibility)
        // The countdown must go with the buy bar once the course is bought.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_count_down).visibility)
    }

    @Test
    fun aSeriesPlaysTheLessonTapped() {
        // Course 103 is a series of three lessons; it opens on the first.
        val detail = open(103)
        val lessons = detail.findViewById<RecyclerView>(R.id.rv_course_set)
        assertEquals(3, lessons.adapter!!.itemCount)
        assertEquals("第1节 发热的居家护理", detail.findViewById<TextView>(R.id.tv_course_title).text.toString())
        // Row 1 is the second lesson; tapping it reloads the title, which the wait matches by its
        // prefix.
        AppHost.clickRow(lessons, 1)
        AppHost.idleUntil { detail.findViewById<TextView>(R.id.tv_course_title).text.startsWith("第2节") }
        assertEquals("第2节 咳嗽的居家护理", detail.findViewById<TextView>(R.id.tv_course_title).text.toString())
    }

    @Test
    fun likeAndCollectCountOnTheServer() {
        val detail = open(102)
        // Counts are read before the tap, so the test holds for any starting value the server has.
        val likes = detail.findViewById<TextView>(R.id.tv_like_num).number()
        AppHost.tap(detail.findViewById(R.id.ll_like_view))
        // Waiting for any change and then asserting +1 turns a double count or a decrement into an
        // assertion failure rather than a timeout.
        AppHost.idleUntil { detail.findViewById<TextView>(R.id.tv_like_num).number() != likes }
        assertEquals(likes + 1, detail.findViewById<TextView>(R.id.tv_like_num).number())

        val collects = detail.findViewById<TextView>(R.id.tv_collect_num).number()
        AppHost.tap(detail.findViewById(R.id.ll_collect_view))
        AppHost.idleUntil { detail.findViewById<TextView>(R.id.tv_collect_num).number() != collects }
        assertEquals(collects + 1, detail.findViewById<TextView>(R.id.tv_collect_num).number())
    }

    /** Course 101's comment page, its list loaded. */
    private fun comments(): View {
        open(101)
        // Page 1 of the pager is the comment fragment; selecting it creates the fragment, and its
        // list loads afterwards, hence the wait for at least one row.
        screen.findViewById<ViewPager2>(R.id.vp_viewpage2).currentItem = 1
        AppHost.idleUntil { (page<CoursePlayerCommentFragment>()?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount ?: 0) > 0 }
        return page<CoursePlayerCommentFragment>()!!
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val comments = comments()
        val list = comments.findViewById<RecyclerView>(R.id.recyclerview)
        val before = list.adapter!!.itemCount
        // Sending with the input left empty must raise the toast and leave the row count
        // unchanged.
        AppHost.tap(comments.findViewById(R.id.tv_leave_update))
        AppHost.idle()
        assertEquals("请输入您要评价的内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, list.adapter!!.itemCount)
    }

    @Test
    fun commentsArePostedAndTheirAuthorDeletesThem() {
        val comments = comments()
        val list = comments.findViewById<RecyclerView>(R.id.recyclerview)
        val before = list.adapter!!.itemCount
        comments.findViewById<EditText>(R.id.edt_video_leave).setText("讲得很系统")
        AppHost.tap(comments.findViewById(R.id.tv_leave_update))
        // The list grows by one once the comment is accepted; the extra idle lets the new row bind
        // before it is read.
        AppHost.idleUntil { list.adapter!!.itemCount == before + 1 }
        AppHost.idle()
        // The new comment is expected at adapter position 0, the top of the list.
        val mine = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("讲得很系统", mine.findViewById<TextView>(R.id.tv_comment_des).text.toString())

        // Tapping the delete icon on one's own comment must bring the count back to where it was.
        AppHost.tap(mine.findViewById(R.id.imv_delete))
        AppHost.idleUntil { list.adapter!!.itemCount == before }
        assertEquals(before, list.adapter!!.itemCount)
    }

    @Test
    fun relatedCoursesGoodsAndTheAuthorOpen() {
        val detail = open(101)
        AppHost.tap(detail.findViewById(R.id.ll_expert_info))
        AppHost.idle()
        // The author's page lives in another module, so it is matched by class name.
        assertEquals("cn.zenrito.mine.personalpage.activity.PersonalHomePageActivity", AppHost.nextStarted()!!.component!!.className)

        AppHost.clickRow(detail.findViewById(R.id.rv_course_goods), 0)
        assertEquals(CommodDetialActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        val related = detail.findViewById<RecyclerView>(R.id.rv_course_related)
        // At least two rows are needed because row 1 is tapped below.
        AppHost.idleUntil { (related.adapter?.itemCount ?: 0) > 1 }
        // row 1: taps in a row on the same position within a moment count once
        AppHost.clickRow(related, 1)
        val next = AppHost.nextStarted()
        assertEquals(CoursePlayersActivity::class.java.name, next.component!!.className)
        // The related course opens a new player carrying its own course id.
        assertTrue(next.getIntExtra("courseId", 0) != 101)
    }

    @Test
    fun shareOffersWeChat() {
        AppHost.tap(open(101).findViewById(R.id.ll_share_view))
        AppHost.idle()
        // The share sheet is a dialog, not a popup window, so ShadowDialog finds it.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.ll_share_wechat_buddy) != null)
    }

    @Test
    fun countsReadInTenThousandsAndLessonsAreNumberedInChinese() {
        // the seed's counts and series are too small to show these on the screen
        assertEquals("1.23万", NumberUtils.numHandlingFee(12345, 2, false))
        // 15 is written without a leading one before the ten, while 110 keeps the one before both
        // the hundred and the ten.
        assertEquals("十五", NumberUtils.toConvtZH(15))
        assertEquals("一百一十", NumberUtils.toConvtZH(110))
    }
}
