/*
 * Binds each presale goods item to the item_befirst_goods layout, filling in the cover image,
 * name, presale price, original price and sale deadline.
 */
package cn.zenrito.mall.recommend.befirst.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.recommend.befirst.presenter.model.BefirstGoodsModel

/**
 * desc   :首发上新list
 */

class BefirstGoodsAdapter(context: Context) : BaseAdapter<BefirstGoodsModel.DataDTO, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_befirst_goods
    }

    /**
     * Both prices go through NumberUtils.priceToKeepZerosStandard with the same arguments, 2 and
     * false, so they are formatted alike; only the original price is wrapped in 原价 and 元.
     */
    override fun onBindItem(holder: BaseViewHolder, item: BefirstGoodsModel.DataDTO, positon: Int) {
        holder.setImageUrl(R.id.imv_promote_pic,item.coverUrl,R.drawable.ic_store_def)
        holder.setText(R.id.tv_goods_name,item.name)
        holder.setText(R.id.tv_price,NumberUtils.priceToKeepZerosStandard(item.presellPrice,2,false))
        holder.setText(R.id.tv_final_price,"原价"+NumberUtils.priceToKeepZerosStandard(item.price,2,false)+"元")
        // presellExpireDate is shown as received, with no date formatting, after the 截止时间： label.
        holder.setText(R.id.tv_sched_deadline,"截止时间："+item.presellExpireDate)
    }

}
