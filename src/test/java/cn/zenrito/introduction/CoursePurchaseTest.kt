package cn.zenrito.introduction

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.introduction.fragment.CoursePurchaseFragment
import cn.zenrito.playvideo.activity.PlayVideoActivity
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A paid video plays a 15 s preview, then asks to be bought at the checkout page. */
@RunWith(RobolectricTestRunner::class)
class CoursePurchaseTest {
    private val server = LocalTls.server()
    private lateinit var screen: FragmentActivity

    /** Plays video 3 (9.90, bought by nobody yet) to the end of its preview. */
    private fun open(mobile: String) {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        ARouter.getInstance().build("/play/video").withInt("videoId", 3).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        // The title is awaited first, then playback, because the preview clock below must start
        // only once the video is actually playing.
        AppHost.idleUntil { screen.findViewById<TextView>(R.id.tv_video_title)?.text?.isNotEmpty() == true }
        AppHost.idleUntil { GSYVideoManager.instance().isPlaying }
        // idleFor moves the looper's clock ahead by 16 s and runs the delayed tasks that fall due,
        // one second beyond the 15 s preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        AppHost.idle()
    }

    @After
    fun reset() = AppHost.reset()

    /** The preview's end shows the price; "buy" opens the checkout with its payment methods. */
    private fun checkout(): CoursePurchaseFragment {
        assertFalse(GSYVideoManager.instance().isPlaying)
        assertEquals("9.90", AppHost.popup().findViewById<TextView>(R.id.tv_price).text.toString())
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_sure))
        AppHost.idle()
        // single() fails when there is no CoursePurchaseFragment or more than one.
        return AppHost.fragments(screen).filterIsInstance<CoursePurchaseFragment>().single()
    }

    @Test
    fun theBalancePaysAndThePreviewEnds() {
        open("13800000002")
        assertTrue(screen is PlayVideoActivity)
        val page = checkout().requireView()
        AppHost.tap(page.findViewById(R.id.tv_buy))
        // No payment method is preselected, so tapping buy before choosing one only shows this
        // toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())

        // Balances are in cents, so the price 9.90 is 990. For example, a balance of 5000 must
        // become 4010 after the purchase.
        val balance = server.balance(2)
        // Row 3 of the payment methods is the one the balance tests pay with; alipayAnswersUnpaid
        // picks row 0.
        AppHost.clickRow(page.findViewById<RecyclerView>(R.id.rv_payment_method), 3)
        AppHost.tap(page.findViewById(R.id.tv_buy))
        // The purchase counts as done once the checkout fragment has been removed.
        AppHost.idleUntil { AppHost.fragments(screen).none { it is CoursePurchaseFragment } }
        assertEquals(balance - 990, server.balance(2))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fl_progress).visibility)
    }

    @Test
    fun aSeriesShowsItsLessonsAndSellsAtCheckout() {
        // a new user with the price in his balance
        server.deposit("13800000095", 4990)
        // The deposit of 4990 cents equals the 49.90 price exactly, so the new user can afford the
        // series.
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn("13800000095"))
        ARouter.getInstance().build("/course/detial").withInt("classId", 103).withInt("type", 1).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        val lessons = screen.findViewById<RecyclerView>(R.id.rv_video_list)
        AppHost.idleUntil { (lessons.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, lessons.adapter!!.itemCount)

        AppHost.clickRow(lessons, 1)
        // Row index 1 must open the player with playIndex 1, so the row position is passed through
        // as the index.
        val lesson = AppHost.nextStarted()
        assertEquals(103, lesson.getIntExtra("courseId", 0))
        assertEquals(1, lesson.getIntExtra("playIndex", 0))

        AppHost.tap(screen.findViewById(R.id.tv_purchase_course))
        AppHost.idle()
        val checkout = AppHost.fragments(screen).filterIsInstance<CoursePurchaseFragment>().single().requireView()
        assertEquals("儿童常见病居家护理", checkout.findViewById<TextView>(R.id.tv_video_title).text.toString())
        assertEquals("49.90", checkout.findViewById<TextView>(R.id.tv_price).text.toString())

        // paid from the balance, the lessons reload marked 已购买
        AppHost.clickRow(checkout.findViewById<RecyclerView>(R.id.rv_payment_method), 3)
        AppHost.tap(checkout.findViewById(R.id.tv_buy))
        // The first row is fetched again on each call because the list reloads after payment and
        // rebinds its views.
        val tags = { lessons.getChildAt(0).findViewById<ViewGroup>(R.id.tfl_select_lable) }
        AppHost.idleUntil { tags().childCount > 0 }
        assertEquals("已购买", (tags().getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun alipayAnswersUnpaid() {
        open("13800000001")
        val page = checkout().requireView()
        AppHost.clickRow(page.findViewById<RecyclerView>(R.id.rv_payment_method), 0)
        AppHost.tap(page.findViewById(R.id.tv_buy))
        // An unpaid answer shows 支付失败 and leaves the checkout fragment open, which the last
        // assertion checks.
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.fragments(screen).any { it is CoursePurchaseFragment })
    }
}
