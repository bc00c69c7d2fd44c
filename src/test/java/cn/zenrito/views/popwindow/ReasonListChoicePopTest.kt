/*
 * Tests click routing in the views module. One test taps a row of the reason popup and checks that
 * the listener receives that row's text. The other builds a BaseAdapter over a plain RecyclerView
 * and checks that item clicks and child clicks each arrive with their view id and position. Both
 * tests use a bare AppCompatActivity launched when the test instance is built.
 */
package cn.zenrito.views.popwindow

import android.view.View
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
    /**
     * Launched when the test instance is created, before any test method runs.
     */
    private val activity = AppHost.launch(AppCompatActivity::class.java, null).get()

    @After
    fun reset() = AppHost.reset()

    @Test
    fun tappedReasonIsReported() {
        val reasons = ArrayList<String>()
        val pop = ReasonListChoicePop(activity)
        pop.initListener(object : ReasonListChoicePop.OnCommentListener {
            override fun cancelComment(reason: String) {
                reasons += reason
            }
        })
        // The popup is shown and idled so that its list is laid out before row 1 is clicked.
        pop.showPopupWindow()
        AppHost.idle()
        AppHost.clickRow(pop.contentView.findViewById(R.id.rv_reason_list), 1)

        // The expected text comes from the same string array, with index 1 matching the clicked
        // row.
        assertEquals(listOf(activity.resources.getStringArray(R.array.order_return_reason)[1]), reasons)
    }

    @Test
    fun childClickReachesItsListenerWithPosition() {
        val clicks = ArrayList<Pair<Int, Int>>()
        val adapter = object : BaseAdapter<String, BaseViewHolder>(activity) {
            override fun onBindLayout(viewType: Int) = R.layout.item_mall_more

            // The test expects addOnClickListener to send icon taps to the child listener rather
            // than the item listener.
            override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
                // the row's icon, as MallMoreAdapter sets it
                holder.setText(R.id.tv_more_name, item).setImageResource(R.id.imv_more_head, R.drawable.ic_mall_more_cart)
                    .addOnClickListener(R.id.imv_more_head)
            }
        }
        adapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The row view has no id, so whole-row clicks record View.NO_ID.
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
        // The items are set after the adapter is attached, and the three rows are laid out on the
        // following idle.
        adapter.setNewList(listOf("购物车", "我的订单", "优惠券"))
        activity.setContentView(list)
        AppHost.idle()

        // Child 2 is the third row, and tapping its icon must report a child click at position 2.
        AppHost.tap(list.getChildAt(2).findViewById(R.id.imv_more_head))
        AppHost.clickRow(list, 1)

        // The pairs follow the order of the taps, and only one entry per tap is allowed, so the
        // icon tap must not also fire the item listener.
        assertEquals(listOf(R.id.imv_more_head to 2, View.NO_ID to 1), clicks)
    }
}
