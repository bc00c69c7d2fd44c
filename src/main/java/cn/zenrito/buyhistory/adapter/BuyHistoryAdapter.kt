/*
 * Binds each purchased-goods row: name, cover image with a default drawable, amount formatted with
 * two decimals, the spec label, and the add-to-cart icon as a click target.
 */
package cn.zenrito.buyhistory.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.buyhistory.presenter.model.GoodsListModel
import cn.zenrito.order.R

/**
 * 描述: 已购列表
 */
class BuyHistoryAdapter(context: Context) : BaseAdapter<GoodsListModel.DataBean, BaseViewHolder>(context) {


    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_buy_history
    }

    override fun onBindItem(holder: BaseViewHolder, item: GoodsListModel.DataBean, positon: Int) {
        holder.setText(R.id.tv_goods_name, item.name)
        holder.setImageUrl(R.id.imv_promote_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(item.amount, 2, false))
        // Needs both a positive specificaId and a non-empty specificaName; an item with id 3 but
        // an empty name takes the else branch just like one with id 0.
        if (item.specificaId > 0 && item.specificaName.isNotEmpty()) {
            holder.setGone(R.id.tv_goods_spec, true)
            holder.setText(R.id.tv_goods_spec, item.specificaName)
        } else {
            holder.setGone(R.id.tv_goods_spec, false)
        }
        holder.addOnClickListener(R.id.imv_add_cart)

    }

}
