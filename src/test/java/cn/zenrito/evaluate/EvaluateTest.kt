package cn.zenrito.evaluate

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.evaluate.activity.PresenterSucActivity
import cn.zenrito.evaluate.fragment.PresenterFragment
import cn.zenrito.host.AppHost
import cn.zenrito.order.OrderScreens
import cn.zenrito.order.OrderScreens.position
import cn.zenrito.order.OrderScreens.tap
import cn.zenrito.order.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Reviewing a finished order: its stars and text, each goods line's, then my reviews. */
@RunWith(RobolectricTestRunner::class)
class EvaluateTest {
    @After
    fun reset() = AppHost.reset()

    @Test
    fun aFinishedOrderIsReviewed() {
        val (screen, done) = OrderScreens.open(4)
        val row = position(done, "ZR2021071100004")
        assertEquals("我要评价", done.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_edit_order).text.toString())
        tap(done, row, R.id.tv_edit_order)
        var page: View? = null
        AppHost.idleUntil {
            page = AppHost.fragments(screen).filterIsInstance<PresenterFragment>().firstOrNull()?.view
            (page?.findViewById<RecyclerView>(R.id.rv_goods_eva)?.adapter?.itemCount ?: 0) == 2
        }
        page!!.findViewById<View>(R.id.tv_toolbar_right).performClick()
        assertEquals("订单评价至少1星", ShadowToast.getTextOfLatestToast())

        page!!.findViewById<MaterialRatingBar>(R.id.rb_outer_packaging).rating = 5f
        page!!.findViewById<EditText>(R.id.edt_physics_eva).setText("送货快")
        val goods = page!!.findViewById<RecyclerView>(R.id.rv_goods_eva)
        for (i in 0..1) {
            goods.scrollToPosition(i)
            AppHost.idle()
            val line = goods.findViewHolderForAdapterPosition(i)!!.itemView
            line.findViewById<MaterialRatingBar>(R.id.rb_outer_packaging).rating = 4f
            line.findViewById<EditText>(R.id.edt_content).setText("好用")
        }
        Thread.sleep(900)
        page!!.findViewById<View>(R.id.tv_toolbar_right).performClick()
        val suc = AppHost.launchNext()
        assertTrue(suc is PresenterSucActivity)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        // my reviews: the evaluation centre
        AppHost.idle()
        suc.findViewById<View>(R.id.tv_my_presenter).performClick()
        var next: Intent? = null
        AppHost.idleUntil { AppHost.nextStarted().also { next = it } != null }
        assertTrue(next!!.component!!.className.endsWith("EvaluationRecordActivity"))
    }
}
