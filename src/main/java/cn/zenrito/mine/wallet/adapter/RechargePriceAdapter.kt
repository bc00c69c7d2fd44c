/*
 * Renders recharge amounts as chips. The row whose position equals selectIndex gets white text on
 * a filled background, and every other row dark text on a light background.
 */
package cn.zenrito.mine.wallet.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class RechargePriceAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    /**
     * Starts at 0, so the first amount shows as selected before any tap. An index with no matching
     * row highlights nothing.
     */
    private var selectIndex: Int = 0

    fun setSelectIndex(index: Int) {
        this.selectIndex = index
        // Rebinds every row, so the old highlight clears and the new one appears.
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_recharge_price1
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_recharge_price, item)
        holder.setTextColor(
            R.id.tv_recharge_price,
            ContextCompat.getColor(mContext, if (positon == selectIndex) R.color.cl_ffffff else R.color.cl_333333)
        )
        holder.setBackgroundRes(
            R.id.tv_recharge_price, if (positon == selectIndex) R.drawable.shape_8ac1aa_rad6
            else R.drawable.shape_f2f5f4_rad6
        )
    }
}
