/*
 * Binds system-message rows, bolding two text views and toggling the placeholder and divider views
 * by position.
 */
package cn.zenrito.mine.information.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class OSInformationAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_os_information
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        //主题名称加粗
        val tv_user_name: TextView = holder.getView(R.id.tv_user_name)
        tv_user_name.setTypeface(null, Typeface.BOLD)
        //Value加粗
        val tv_value: TextView = holder.getView(R.id.tv_os_value)
        tv_value.setTypeface(null, Typeface.BOLD)
        // True only for the first row.
        holder.setGone(R.id.view_placeholder,positon==0)
        // True for every row except the last; with itemCount 3, positions 0 and 1 pass true and
        // position 2 passes false.
        holder.setGone(R.id.view_line, positon < itemCount-1)

    }
}
