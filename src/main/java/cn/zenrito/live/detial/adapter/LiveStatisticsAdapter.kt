/*
 * Shows statistic values as strings, pairing each position with the name at the same index in the
 * live_count_name array, and positions 0 to 2 with icons for live time, likes and visits.
 */
package cn.zenrito.live.detial.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.live.R

class LiveStatisticsAdapter(context: Context) : BaseAdapter<String,BaseViewHolder>(context) {
    private val countNames = context.resources.getStringArray(R.array.live_count_name)

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live_statistics
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_count_value,item)
        // Each position needs a matching entry in live_count_name, or the lookup goes out of
        // bounds; positions above 2 set no icon.
        holder.setText(R.id.tv_count_name,countNames[positon])
        when(positon){
            0 -> {
                holder.setImageResource(R.id.imv_count_head,R.drawable.ic_count_live_time)
            }
            1 ->{
                holder.setImageResource(R.id.imv_count_head,R.drawable.ic_count_live_like)
            }
            2 -> {
                holder.setImageResource(R.id.imv_count_head,R.drawable.ic_count_live_visite)
            }
        }
    }


}
