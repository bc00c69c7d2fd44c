/*
 * Binds message-category rows: the item string sets the name, the position chooses the icon, and
 * the name is always bold.
 */
package cn.zenrito.mine.information.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class InformationHomeAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_information_type
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {

        // Only position 0 gets the order icon; in a three-item list, positions 1 and 2 both show
        // the os icon.
        val drawable = when (positon) {
            0 -> {
                //交易信息
                R.drawable.ic_order_information
            }

            else -> {
                R.drawable.ic_os_information
            }
        }
        holder.setImageResource(R.id.imv_news_head,drawable)
        holder.setText(R.id.tv_information_name,item)

        val textView: TextView = holder.getView(R.id.tv_information_name)
        // Set on every bind, so a recycled view never keeps a different typeface.
        textView.setTypeface(null, Typeface.BOLD)

    }
}
