/*
 * Sets the margins of each balance-detail row: 7dp on both sides and 10dp below. Only row 0 also
 * gets a 10dp top margin, so the list starts below the edge while rows between stay 10dp apart.
 */
package cn.zenrito.mine.wallet.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.FrescoUtils
import cn.zenrito.mine.R

class BalanceDetailsAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_balance_detail1
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        val view = holder.getView<LinearLayout>(R.id.ll_balance_detail)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // The cast needs the row view to sit directly in a RecyclerView, or it throws
        // ClassCastException. The existing params object is changed in place.
        layoutParams.setMargins(
            FrescoUtils.dip2px(7f),
            if (positon == 0) FrescoUtils.dip2px(10f) else 0,
            FrescoUtils.dip2px(7f),
            FrescoUtils.dip2px(10f)
        )
    }

}
