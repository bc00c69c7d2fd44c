/*
 * Binds one order item per row: image, name, quantity, a two-decimal price, an optional spec label
 * and a checkbox whose state is written straight back into the item's isSelect. The isEdit flag,
 * set through setEditList before binding, is what setGone receives for the checkbox.
 */
package cn.zenrito.order.ui.returns.adapter

import android.content.Context
import android.widget.CheckBox
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderDetialModel

/**
 * Describe 商品列表
 *
 */
class ChoiseGoodsListAdapter(context: Context) :
    BaseAdapter<OrderDetialModel.ItemsBean, BaseViewHolder>(
        context
    ) {

    private var isEdit: Boolean = false

    fun setEditList(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_goods_info
    }

    override fun onBindItem(
        holder: BaseViewHolder,
        item: OrderDetialModel.ItemsBean,
        positon: Int
    ) {
        holder.setImageUrl(R.id.imv_material_des, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_goods_name, item.name)
        holder.setText(R.id.tv_goods_num, item.num.toString())
        holder.setText(
            R.id.tv_goods_price,
            NumberUtils.priceToKeepZerosStandard(item.actualAmount, 2, false)
        )
        // The spec label gets true from setGone, along with its text, only when specificaId is
        // positive and specificaName is non-empty; every other case passes false.
        if (item.specificaId > 0) {
            if (item.specificaName.isNotEmpty()) {
                holder.setGone(R.id.tv_spec, true)
                holder.setText(R.id.tv_spec, item.specificaName)
            } else {
                holder.setGone(R.id.tv_spec, false)
            }
        } else {
            holder.setGone(R.id.tv_spec, false)
        }
        val cb: CheckBox = holder.getView(R.id.cb_select_order_goods)
        // The listener is removed first because holders are reused: restoring the checked state
        // with the previous row's listener still attached could write into that row's item.
        cb.setOnCheckedChangeListener(null)
        holder.setChecked(R.id.cb_select_order_goods, item.isSelect)
        holder.setGone(R.id.cb_select_order_goods, isEdit)

        cb.setOnCheckedChangeListener { _, isChecked ->
            item.isSelect = isChecked
        }

    }
}
