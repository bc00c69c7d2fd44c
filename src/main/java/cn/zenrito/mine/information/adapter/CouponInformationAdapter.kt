/*
 * Binds coupon rows from item_coupon, ignoring the item string and varying only the placeholder
 * view by position.
 */
package cn.zenrito.mine.information.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class CouponInformationAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_coupon
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // Passes true for the first row and false for every later row.
        if (positon == 0) {
            holder.setGone(R.id.view_placeholder,true)
        }else{
            holder.setGone(R.id.view_placeholder,false)
        }

    }
}
