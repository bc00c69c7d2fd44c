/*
 * Binds order-notification rows, with the item string as the bold name while icon and subtitle
 * depend only on position.
 */
package cn.zenrito.mine.information.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class InformationOrderAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_information_order
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {

        // Position 0 uses the trade icon; every later position uses the coupon icon.
        val drawable = when (positon) {
            0 -> {
                //拼单成功
                R.drawable.ic_order_news_trade
            }

            else -> {
                //优惠卷
                R.drawable.ic_coupon_news
            }
        }
        holder.setImageResource(R.id.imv_news_head,drawable)
        holder.setText(R.id.tv_information_name,item)
        // Fixed subtitles: the first row gets the group-order notice, every later row the
        // coupon-expiry reminder, whatever the item says.
        holder.setText(R.id.tv_information_num,if (positon == 0) "拼单成功通知" else "优惠券过期提醒")

        val textView: TextView = holder.getView(R.id.tv_information_name)
        textView.setTypeface(null, Typeface.BOLD)

    }
}
