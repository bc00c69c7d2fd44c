/*
 * Shows each item of an order being created, with the goods picture (falling back to a
 * placeholder), name, quantity and price to two decimals.
 */
package cn.zenrito.shoppingcart.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.shoppingcart.R
import cn.zenrito.views.popwindow.model.BuyGoodsListModel

class OrderGoodsAadpter(context: Context) : BaseAdapter<BuyGoodsListModel,BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_creat_order_goods_info

    override fun onBindItem(holder: BaseViewHolder, item: BuyGoodsListModel, positon: Int) {
        item.apply {
            holder.apply {
                setImageUrl(R.id.imv_cart_goods_head, goodsPic, R.drawable.ic_doctor_def_head)
                setText(R.id.tv_goods_name, goodsName)
                setText(R.id.tv_goods_num, num)
                setText(R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(price, 2, false))
                // The decrease and increase buttons are only registered as child clicks here;
                // whoever sets the adapter's child-click listener reacts to them.
                addOnClickListener(R.id.imv_num_decrease)
                addOnClickListener(R.id.imv_num_increase)
            }
        }
    }
}
