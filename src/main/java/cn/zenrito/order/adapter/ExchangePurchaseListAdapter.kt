/*
 * Binds exchange and return orders into rows, each holding a nested OrderGoodsListAdapter for its
 * goods. The row's status text and the return button's flag come from the first goods item's
 * status code. Delete, return and buy-again taps are registered on the holder. Taps on any nested
 * goods row go to the listener set through addGoodsItemClickListener, together with the outer row
 * position.
 */
package cn.zenrito.order.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderListModel

class ExchangePurchaseListAdapter(context: Context) : BaseAdapter<OrderListModel.DataBean, BaseViewHolder>(context) {

    /**
     * Optional; while it is unset, goods taps are ignored.
     */
    private var goodsItemClickListener: OnGoodsItemClickListener?=null

    fun addGoodsItemClickListener(listener:OnGoodsItemClickListener){
        goodsItemClickListener = listener
    }

    override fun onBindLayout(viewType: Int) = R.layout.item_return_order_info

    override fun onBindItem(holder: BaseViewHolder, item: OrderListModel.DataBean, position: Int) {
        //有商品时显示商品列表
        if (item.items.isNotEmpty()) {
            // A new layout manager and nested adapter are built on each bind of an order that has
            // goods.
            val recyclerView = holder.getView(R.id.srv_goods_list) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            val adapter = OrderGoodsListAdapter(mContext)
            recyclerView.adapter = adapter
            adapter.setNewList(item.items)
            adapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                // The inner index is discarded, so the listener cannot tell which goods row was
                // tapped; position is the value captured when this row was bound.
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, index: Int) {
                    //回调的是订单所在位置
                    goodsItemClickListener?.goodsItemClisk(position)
                }
            })
        }
        holder.setText(R.id.tv_order_num, "订单号：" + item.orderNo)
        holder.addOnClickListener(R.id.tv_delete_order)
        holder.addOnClickListener(R.id.tv_return_order)
        holder.addOnClickListener(R.id.tv_buy_again)
        //设置删除按钮可见
        holder.setGone(R.id.tv_delete_order, true)
        // All three button flags are reset to true on each bind before the status switch, so a
        // recycled row cannot keep a previous order's false return-button flag.
        holder.setGone(R.id.tv_return_order, true)
        //设置再次购买按钮可见
        holder.setGone(R.id.tv_buy_again, true)
        // Status comes from the first goods item only; an empty goods list or an unmatched
        // code clears the status text.
        when (item.items.firstOrNull()?.status?.code) {
            //换货中
            30 -> {
                holder.setText(R.id.tv_order_status, "换货中")
            }


            28 -> {
                holder.setText(R.id.tv_order_status, "换货待确认")
            }
            29 -> {
                holder.setText(R.id.tv_order_status, "换货已驳回")
                holder.setGone(R.id.tv_return_order, false)
            }

            //已换货
            40 -> {
                holder.setText(R.id.tv_order_status, "已换货")
                holder.setGone(R.id.tv_return_order, false)
            }


            //退款中
            50 -> {
                holder.setText(R.id.tv_order_status, "退款中")
            }


            47 -> {
                holder.setText(R.id.tv_order_status, "退货待确认")

            }
            // For example, a first item with code 48 shows the rejected-return text and sets the
            // return button flag to false; codes 29, 40 and 60 do the same with their own texts.
            48 -> {
                holder.setText(R.id.tv_order_status, "退货已驳回")
                holder.setGone(R.id.tv_return_order, false)

            }
            49 -> {
                holder.setText(R.id.tv_order_status, "退货中")

            }
            //已退款
            60 -> {
                holder.setText(R.id.tv_order_status, "已退款")
                holder.setGone(R.id.tv_return_order, false)
            }
            else -> {
                holder.setText(R.id.tv_order_status, "")
            }
        }
    }

    /**
     * Single-method callback for goods taps, keyed by order position.
     */
    interface OnGoodsItemClickListener {
        fun goodsItemClisk(position:Int)
    }
}
