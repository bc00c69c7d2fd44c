/*
 * Shows each order as its number plus a nested vertical list of its goods, built on every bind
 * with a fresh ChoiseGoodsListAdapter in edit mode. A click on any goods row is forwarded to the
 * listener set through addGoodsItemClickListener.
 */
package cn.zenrito.order.ui.returns.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderDetialModel

/**
 * Describe 订单列表
 *
 *
 */
class OrderListAdapter(context: Context) : BaseAdapter<OrderDetialModel, BaseViewHolder>(context) {

    private var goodsItemClickListener: OnGoodsItemClickListener? = null

    fun addGoodsItemClickListener(listener: OnGoodsItemClickListener) {
        this.goodsItemClickListener = listener
    }


    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_order_goods_list
    }

    override fun onBindItem(holder: BaseViewHolder, item: OrderDetialModel, positon: Int) {
        holder.setText(R.id.tv_order_num, "订单号：${item.orderNo}")

        if (item.items.isNotEmpty()) {
            (holder.getView(R.id.srv_goods_list) as RecyclerView).apply {
                layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                val goodsAdapter = ChoiseGoodsListAdapter(mContext)
                goodsAdapter.setEditList(true)
                adapter = goodsAdapter
                // The nested adapter is given item.items itself, so checkbox changes set isSelect
                // on this order's own item objects, which callers can read back later.
                goodsAdapter.setNewList(item.items)
                goodsAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseAdapter<*, *>?,
                        view: View,
                        index: Int
                    ) {
                        // Reports the order's position (positon), not the tapped goods index; with
                        // three goods in order 0, tapping any of them reports 0.
                        goodsItemClickListener?.goodsItemClisk(positon)
                    }
                })
            }
        }

    }

    interface OnGoodsItemClickListener {
        fun goodsItemClisk(position: Int)
    }
}
