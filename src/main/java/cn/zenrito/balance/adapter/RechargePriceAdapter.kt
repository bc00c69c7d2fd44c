package cn.zenrito.balance.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shoppingcart.R

/**
 * Shows recharge amount choices as text tiles, highlights the tile at selectIndex, and maps that
 * index to a fixed amount.
 */
class RechargePriceAdapter(context: Context) :
    BaseAdapter<String, BaseViewHolder>(context) {

    private var selectIndex = 0
    /**
     * Holds the last computed amount, because getSelectMoney overwrites it only for indexes 0 to
     * 3.
     */
    private var selectMoney = 5

    fun setSelectIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

    fun getSelectMoney() :Int {
        // The amount comes from the index, not from the tile text, so the displayed prices only
        // match if the items are in the order 5, 10, 30, 50. An index outside 0..3 returns the
        // previous result, for example 5 if nothing was computed yet.
        when (selectIndex) {
            0 -> selectMoney = 5
            1 -> selectMoney = 10
            2 -> selectMoney = 30
            3 -> selectMoney = 50
        }
        return selectMoney
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_recharge_price, item)
        holder.setTextColor(
                R.id.tv_recharge_price,
                ContextCompat.getColor(
                    mContext,
                    if (positon == selectIndex) {
                        R.color.cl_ffffff
                    } else {
                        R.color.cl_333333
                    }
                )

            )
        holder.setBackgroundRes(
                R.id.tv_recharge_price,
                if (positon == selectIndex) R.drawable.shape_8ac1aa_rad6
                else R.drawable.shape_f2f5f4_rad6
            )

    }

    override fun onBindLayout(viewType: Int) =
        R.layout.item_recharge_price
}
