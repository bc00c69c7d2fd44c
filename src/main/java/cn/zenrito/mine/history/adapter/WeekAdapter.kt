/*
 * Shows each string as plain text in the tv_week_name view of item_week, with no selection or
 * click state of its own.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

//周日期Adapter
class WeekAdapter (context: Context)  :
    BaseAdapter<String, BaseViewHolder>(context){
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_week
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
       holder.setText(R.id.tv_week_name,item)
    }

}
