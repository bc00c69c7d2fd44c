/*
 * Draws one indicator dot per Boolean item, ic_indicator_on for true and ic_indicator_off for
 * false, so the list's contents alone decide which dots look active.
 */
package cn.zenrito.home.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R

class PreferredCourseIndexAdapter(context: Context) :
    BaseAdapter<Boolean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_indicator
    }

    override fun onBindItem(holder: BaseViewHolder, item: Boolean, positon: Int) {
        holder.setImageResource(R.id.imv_indicator, if (item) R.drawable.ic_indicator_on else R.drawable.ic_indicator_off)
    }
}
