/*
 * Binds recommended goods into the item_recommend row layout for the base adapter. Each item fills
 * a cover image that falls back to the ic_store_def drawable, a name, and a price string produced
 * by NumberUtils with the fixed arguments 2 and false.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.presenter.model.RecommedGoodsModel

class RecommendListAdapter(context: Context) : BaseAdapter<RecommedGoodsModel, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int = R.layout.item_recommend

    override fun onBindItem(holder: BaseViewHolder, item: RecommedGoodsModel, positon: Int) {
        holder.setImageUrl(R.id.imv_commod_head, item.coverUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_commod_name, item.name)
        holder.setText(R.id.tv_commod_price, NumberUtils.priceToKeepZerosStandard(item.price, 2, false))
    }
}
