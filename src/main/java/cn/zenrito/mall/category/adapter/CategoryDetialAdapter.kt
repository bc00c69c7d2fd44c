/*
 * Binds a goods item to its row. The row shows a cover image with a fallback drawable, the name,
 * and the price formatted by NumberUtils.priceToKeepZerosStandard with the arguments 2 and false.
 */
package cn.zenrito.mall.category.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.search.presenter.model.GoodsListModel

class CategoryDetialAdapter(context: Context) :
    BaseAdapter<GoodsListModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_category_goods
    }

    override fun onBindItem(holder: BaseViewHolder, item: GoodsListModel.DataBean, positon: Int) {
        holder.setImageUrl(R.id.imv_goods_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_goods_names, item.name)
        holder.setText(R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(item.price, 2, false))
        // The add-to-cart icon is registered as a clickable child through the adapter, so its
        // action is handled by whoever listens to the adapter.
        holder.addOnClickListener(R.id.imv_add_card)
    }

}
