/*
 * Binds each order row of a list: a checkbox for selecting the whole order, a nested RecyclerView
 * of its goods, a count-down, and three action buttons whose labels and callbacks depend on the
 * order's status code. The row's checkbox, the nested adapter's item flags and item.isSelectAll
 * are kept in step by three listeners that all write the same value. setEditList toggles edit mode
 * for every row at once. Button clicks are passed to one OnGoodsItemClickListener with the order
 * number and the outer row position.
 */
package cn.zenrito.order.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderListModel

class OrderListAdapter(context: Context) : BaseAdapter<OrderListModel.DataBean, BaseViewHolder>(context) {

    /**
     * Every callback except goodsItemClisk receives the order number and the outer row position;
     * goodsItemClisk receives only the position.
     */
    interface OnGoodsItemClickListener {
        fun goodsItemClisk(position: Int)

        fun editOrder(orderNo: String, position: Int)

        fun payOrder(orderNo: String, position: Int)

        fun cancelOrder(orderNo: String, position: Int)

        fun logisticsOrder(orderNo: String, position: Int)

        fun deleteOrder(orderNo: String, position: Int)

        fun sureOrder(orderNo: String, position: Int)

        fun buyAgain(orderNo: String, position: Int)

        fun returnGoods(orderNo: String, position: Int)

        fun evaluateOrder(orderNo: String, position: Int)

        fun remindersOrder(orderNo: String, position: Int)
    }

    /**
     * Shared by all rows; a row is editable only when this flag and its own isCanDelete are both
     * true.
     */
    private var isEdit = false

    /**
     * notifyDataSetChanged rebinds every row, so the checkbox and the nested adapters pick up the
     * new mode.
     */
    fun setEditList(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    /**
     * Only one listener is held; each add replaces it, and while it is null, clicks call nothing.
     */
    private var goodsItemClickListener: OnGoodsItemClickListener? = null

    fun addGoodsItemClickListener(listener: OnGoodsItemClickListener) {
        this.goodsItemClickListener = listener
    }


    override fun onBindLayout(viewType: Int) =  R.layout.item_order_info

    override fun onBindItem(holder: BaseViewHolder, item: OrderListModel.DataBean, positon: Int) {
        // Set before this bind's listener, so the previous row's listener cannot fire on it.
        (holder.getView(R.id.cb_select_order) as CheckBox).setOnCheckedChangeListener(null)
        // Restores the model's selection state onto a view that may still show a recycled row's
        // state.
        holder.setChecked(R.id.cb_select_order, item.isSelectAll)
        // When items is empty, no nested adapter and no checkbox listener are attached during this
        // bind.
        if (item.items.isNotEmpty()) {
            val srvGoodsList = holder.getView(R.id.srv_goods_list) as RecyclerView
            srvGoodsList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // A fresh nested adapter is built on every bind, so the lambdas below capture this
            // item and this holder.
            val orderGoodsListAdapter = OrderGoodsListAdapter(mContext)
            orderGoodsListAdapter.setEditList(isEdit && item.isCanDelete)
            srvGoodsList.adapter = orderGoodsListAdapter
            val items = item.items
            orderGoodsListAdapter.setNewList(items)
            // In edit mode, tapping any goods line inverts the whole order's selection and copies
            // it to every goods line; otherwise the tap is forwarded with the outer position, not
            // the inner one.
            orderGoodsListAdapter.setItemClickListener { adapter, view, position ->
                if (isEdit && item.isCanDelete) {
                    item.isSelectAll = !(holder.getView(R.id.cb_select_order) as CheckBox).isChecked
                    // map is used only for its side effect of setting isSelect on each goods line.
                    orderGoodsListAdapter.listData.map { data -> data.isSelect = item.isSelectAll }
                    holder.setChecked(R.id.cb_select_order, item.isSelectAll)
                    orderGoodsListAdapter.notifyDataSetChanged()
                } else {
                    goodsItemClickListener?.goodsItemClisk(positon)
                }
            }
            // Checking or unchecking a single goods line selects or clears the whole order.
            orderGoodsListAdapter.setCheckedItemListener { isChecked ->
                if (isEdit && item.isCanDelete) {
                    item.isSelectAll = isChecked
                    orderGoodsListAdapter.listData.map { data -> data.isSelect = item.isSelectAll }
                    holder.setChecked(R.id.cb_select_order, item.isSelectAll)
                    orderGoodsListAdapter.notifyDataSetChanged()
                }
            }
            (holder.getView(R.id.cb_select_order) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (isEdit && item.isCanDelete) {
                item.isSelectAll = isChecked
                orderGoodsListAdapter.listData.map { data -> data.isSelect = item.isSelectAll }
                holder.setChecked(R.id.cb_select_order, item.isSelectAll)
                orderGoodsListAdapter.notifyDataSetChanged()
            }
            }
        }
        // The checkbox's visibility follows the same isEdit && isCanDelete condition that gates
        // the three selection listeners.
        holder.setGone(R.id.cb_select_order, isEdit && item.isCanDelete)
        //取消订单/退款换货
        (holder.getView(R.id.tv_cancel_order) as TextView).setOnClickListener {
            when (item.status.code) {
                10 -> goodsItemClickListener?.cancelOrder(item.orderNo, positon)
                50 -> goodsItemClickListener?.returnGoods(item.orderNo, positon)
            }
        }
        //修改订单/催单/查看物流/删除订单/评价交易
        (holder.getView(R.id.tv_edit_order) as TextView).setOnClickListener {
            when (item.status.code) {
                10 -> goodsItemClickListener?.editOrder(item.orderNo, positon)
                20 -> goodsItemClickListener?.remindersOrder(item.orderNo, positon)
                30 -> goodsItemClickListener?.logisticsOrder(item.orderNo, positon)
                40 -> goodsItemClickListener?.deleteOrder(item.orderNo, positon)
                // Evaluation is offered only when no comment and no positive score exist, the same
                // test that picks the label further down.
                50 -> if (item.comment.isEmpty() && item.score <= 0) goodsItemClickListener?.evaluateOrder(item.orderNo, positon)
            }
        }
        // 去支付 取消订单/确认收货/再次购买/再次购买
        (holder.getView(R.id.tv_pay_order) as TextView).setOnClickListener {
            when (item.status.code) {
                10 -> goodsItemClickListener?.payOrder(item.orderNo, positon)
                20 -> goodsItemClickListener?.cancelOrder(item.orderNo, positon)
                30 -> goodsItemClickListener?.sureOrder(item.orderNo, positon)
                40 -> goodsItemClickListener?.buyAgain(item.orderNo, positon)
                50 -> goodsItemClickListener?.buyAgain(item.orderNo, positon)
            }
        }
        // This visibility is decided before the expiry check below can change the code.
        holder.setGone(R.id.ll_count_down, item.status.code == 10)

        if (item.status.code == 10) {
            // Elapsed seconds since the order was created; the subtraction assumes date2TimeStamp
            // returns seconds. Example: created 3600 s ago gives surTime = ONE_DAY_LENGTH − 3600.
            val intervalTime = Math.abs(System.currentTimeMillis() / 1000) - DateUtils.date2TimeStamp(item.creationDate, DateUtils.pattern)
            val surTime = DateUtils.ONE_DAY_LENGTH - intervalTime
            if (surTime <= 0) {
                // Changes the model itself, so the label block below and later clicks treat the
                // row as code 30.
                item.status.code = 30
            } else {
                holder.setText(R.id.tv_count_down, DateUtils.secondsToFormat(surTime.toString()))
            }
        } else {
            holder.setText(R.id.tv_count_down, "")
        }

        // Reset on every bind because the code 50 branch may set a grey colour on this recycled
        // view.
        holder.setTextColor(R.id.tv_edit_order, ContextCompat.getColor(mContext, R.color.cl_1c1c1c))
        // Codes outside 10–50 set no labels here, leaving whatever the recycled view last showed.
        when (item.status.code) {
            10 -> {
                holder.setGone(R.id.tv_order_num, false)

                holder.setVisible(R.id.tv_order_status, false)

                //显示取消订单
                holder.setVisible(R.id.tv_cancel_order, true)

                holder.setGone(R.id.tv_edit_order, true)

                holder.setText(R.id.tv_cancel_order, "取消订单")

                holder.setText(R.id.tv_edit_order, "修改订单")

                holder.setText(R.id.tv_pay_order, "去支付")
            }
            20 -> {
                holder.setGone(R.id.tv_order_num, false)

                holder.setText(R.id.tv_order_status, "等待卖家发货")

                holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.cl_e54f49))

                holder.setVisible(R.id.tv_order_status, true)

                holder.setVisible(R.id.tv_cancel_order, false)

                holder.setVisible(R.id.tv_edit_order, true)
                //催单、取消订单
                holder.setText(R.id.tv_edit_order, "我要催单")

                holder.setText(R.id.tv_pay_order, "取消订单")
            }
            30 -> {
                holder.setGone(R.id.tv_order_num, true)
                holder.setText(R.id.tv_order_num, "订单号：${item.orderNo}")

                holder.setVisible(R.id.tv_order_status, false)
                holder.setVisible(R.id.tv_cancel_order, false)

                holder.setVisible(R.id.tv_edit_order, true)
                //查看物流、确认收货
                holder.setText(R.id.tv_edit_order, "查看物流")

                holder.setText(R.id.tv_pay_order, "确认收货")
            }
            40 -> {
                holder.setGone(R.id.tv_order_num, true)
                holder.setText(R.id.tv_order_num, "订单号：${item.orderNo}")

                holder.setText(R.id.tv_order_status, "已取消")

                holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.cl_e54f49))

                holder.setVisible(R.id.tv_order_status, true)

                holder.setVisible(R.id.tv_cancel_order, false)

                holder.setVisible(R.id.tv_edit_order, true)
                //删除订单、再次购买
                holder.setText(R.id.tv_edit_order, "删除订单")

                holder.setText(R.id.tv_pay_order, "再次购买")
            }
            50 -> {
                holder.setGone(R.id.tv_order_num, true)
                holder.setText(R.id.tv_order_num, "订单号：${item.orderNo}")

                holder.setText(R.id.tv_order_status, "交易完成")

                holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.cl_88c1a9))

                holder.setVisible(R.id.tv_order_status, true)

                // The refund button starts hidden and is shown only if finishDate is present and
                // DateUtils.dateBefore accepts the finish day and today, both formatted with
                // patternYMD.
                var isVisible = false
                item.finishDate?.let {
                    isVisible = DateUtils.dateBefore(DateUtils.dateTrans(it, DateUtils.patternYMD), DateUtils.dateTrans(System.currentTimeMillis(), DateUtils.patternYMD), DateUtils.patternYMD)
                }

                // Only the first goods line's status is checked; any code other than those four
                // hides the button again.
                if (item.items.isNotEmpty()) {
                    when (item.items[0].status.code) {
                        10, 20, 29, 48 -> {}
                        else -> isVisible = false
                    }
                }
                holder.setVisible(R.id.tv_cancel_order, isVisible)

                // The label is set only when the button is shown.
                if (isVisible) {
                    holder.setText(R.id.tv_cancel_order, "退款/换货")
                }
                holder.setVisible(R.id.tv_edit_order, true)
                //评价交易
                if (item.comment.isEmpty() && item.score <= 0) {
                    holder.setText(R.id.tv_edit_order, "我要评价")
                } else {
                    holder.setText(R.id.tv_edit_order, "已评价")
                    holder.setTextColor(R.id.tv_edit_order, ContextCompat.getColor(mContext, R.color.cl_999999))
                }

                holder.setText(R.id.tv_pay_order, "再次购买")
            }
        }
    }
}
