/*
 * Binds each goods entry from a goods page into an item_recommend_goods row, showing its name,
 * cover image, price and sales count. The add-cart icon is the only child view registered for
 * clicks, so the host handles add-to-cart through the adapter's child-click handling.
 */
package cn.zenrito.mall.recommend.todayproduct.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel

class RecommendGoodsAdapter(context: Context) :BaseAdapter<PopularityGoodsListModel.DataBean,BaseViewHolder>(context){
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_recommend_goods
    }

    override fun onBindItem(holder: BaseViewHolder, item: PopularityGoodsListModel.DataBean, positon: Int) {
        holder.setText(R.id.tv_goods_name,item.name)
        // The default drawable is shown when the cover image is missing or fails to load.
        holder.setImageUrl(R.id.imv_goods_head,item.coverUrl,R.drawable.ic_doctor_def_head)
        // NumberUtils formats the price with 2 decimal places.
        holder.setText(R.id.tv_goods_price,NumberUtils.priceToKeepZerosStandard(item.price,2,false))
        holder.setText(R.id.tv_quantity_sold,"已售"+item.salesCount)
        holder.addOnClickListener(R.id.imv_add_cart)
    }
}
