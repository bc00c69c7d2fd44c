/*
 * Lists date strings for picking a time, each with its weekday appended. The row at selectIndex is
 * drawn with its own background and text colours. setSelectIndex stores the position and redraws
 * every row.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.views.R

class ReturnOrderSelectTimeAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    /**
     * Starts at 0, so the first row already looks selected before setSelectIndex is ever called.
     */
    private var selectIndex = 0
    fun setSelectIndex(positon: Int){
        selectIndex = positon
        notifyDataSetChanged()
    }
    override fun onBindLayout(viewType: Int) = R.layout.item_return_order_time_select

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // Each item must be a date string that DateUtils.getWeekOfDate accepts. The weekday is
        // wrapped in full-width parentheses.
        holder.setText(R.id.tv_date_name,"${item}（${DateUtils.getWeekOfDate(item)}）")
        holder.setBackgroundColor(R.id.tv_date_name,ContextCompat.getColor(getMContext(),if (selectIndex==positon)R.color.cl_ffffff else R.color.cl_fafafa))
        holder.setTextColor(R.id.tv_date_name,ContextCompat.getColor(getMContext(),if (selectIndex==positon)R.color.cl_000000 else R.color.cl_666666))
    }
}
