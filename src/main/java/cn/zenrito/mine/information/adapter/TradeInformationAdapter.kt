/*
 * Binds trade-message rows that ignore the item string and show the same image for every row.
 */
package cn.zenrito.mine.information.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class TradeInformationAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_trade_information
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // True only for the first row.
        holder.setGone(R.id.view_placeholder,positon==0)
        // Uses one hard-coded remote address for every row, with ic_coupon_news passed as the
        // fallback drawable argument.
        holder.setImageUrl(R.id.imv_goods_head,
            "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fstatic.baiyangwang.com%2FUploads%2FGoods_pic%2F2016-12-14%2F800x800%2F5850d977d040c_800x800.png&refer=http%3A%2F%2Fstatic.baiyangwang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1634016477&t=34518679624ff846990796d57d79d414",
            R.drawable.ic_coupon_news)
    }
}
