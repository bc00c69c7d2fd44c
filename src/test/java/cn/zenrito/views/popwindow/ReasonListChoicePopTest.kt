package cn.zenrito.views.popwindow

import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.host.AppHost
import cn.zenrito.views.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Item and child clicks in BaseAdapter rows reach their listeners with the row's position. */
@RunWith(RobolectricTestRunner::class)
class ReasonListChoicePopTest {
    private val activity = AppHost.launch(AppCompatActivity::class.java, null).get()

    @After
    fun reset() = AppHost.reset()

    private fun RecyclerView.layOut(): RecyclerView {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    @Test
    fun tappedReasonIsReported() {
        val reasons = ArrayList<String>()
        val pop = ReasonListChoicePop(activity)
        pop.initListener(object : ReasonListChoicePop.OnCommentListener {
            override fun cancelComment(reason: String) {
                reasons += reason
            }
        })
        pop.contentView.findViewById<RecyclerView>(R.id.rv_reason_list).layOut().getChildAt(1).performClick()

        assertEquals(listOf(activity.resources.getStringArray(R.array.order_return_reason)[1]), reasons)
    }

    @Test
    fun childClickReachesItsListenerWithPosition() {
        val clicks = ArrayList<Pair<Int, Int>>()
        val adapter = object : BaseAdapter<String, BaseViewHolder>(activity) {
            override fun onBindLayout(viewType: Int) = R.layout.item_mall_more

            override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
                holder.setText(R.id.tv_more_name, item).addOnClickListener(R.id.imv_more_head)
            }
        }
        adapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                clicks += view.id to position
            }
        })
        adapter.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                clicks += view.id to position
            }
        })
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        adapter.setNewList(listOf("购物车", "我的订单", "优惠券"))
        list.layOut()

        list.getChildAt(2).findViewById<View>(R.id.imv_more_head).performClick()
        list.getChildAt(1).performClick()

        assertEquals(listOf(R.id.imv_more_head to 2, View.NO_ID to 1), clicks)
    }
}
