/*
 * Binds ranked popularity goods rows with the goods name, a cover image with a default head
 * drawable, a price formatted with 2 as the precision argument, and the sold count. How the rank
 * is shown depends only on the row's list position. Clicks on the add-to-cart image are registered
 * through addOnClickListener.
 */
package cn.zenrito.mall.recommend.popularity.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel

class PopularityListAdapter(context: Context) :
    BaseAdapter<PopularityGoodsListModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int) = R.layout.item_popularity

    override fun onBindItem(holder: BaseViewHolder, item: PopularityGoodsListModel.DataBean, positon: Int) {
        holder.setText(R.id.tv_goods_name,item.name)
        holder.setImageUrl(R.id.imv_goods_head, item.coverUrl,R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(item.price,2,false));
        holder.setText(R.id.tv_quantity_sold, "已售${item?.salesCount}")
        // The first three ranks show a medal icon, the rest show their number
        holder.setGone(R.id.imv_popularity_ranking_level, positon < 3)
        holder.setVisible(R.id.tv_nums, positon >= 3)
        when (positon) {
            0 -> {
                holder.setImageResource(R.id.imv_popularity_ranking_level, R.drawable.ic_popularity_ranking_level_one)
            }
            1 -> {
                holder.setImageResource(R.id.imv_popularity_ranking_level, R.drawable.ic_popularity_ranking_level_two)
            }
            2 -> {
                holder.setImageResource(R.id.imv_popularity_ranking_level, R.drawable.ic_popularity_ranking_level_three)
            }
            else -> {
                // Positions are zero-based, so position 3 shows "4" and position 9 shows "10".
                holder.setText(R.id.tv_nums, (positon + 1).toString())
            }
        }
        holder.addOnClickListener(R.id.imv_add_cart)
    }
}
