/*
 * Draws one day cell from its DaysModel. A checked day gets white text on the rounded
 * shape_8ac1aa_rad20 background. An unchecked day gets cl_39393a text on a transparent background.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.history.presenter.model.DaysModel

//天日期Adapter
class DaysAdapter(context: Context) :
    BaseAdapter<DaysModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_days
    }

    override fun onBindItem(holder: BaseViewHolder, item: DaysModel, positon: Int) {
        holder.setText(R.id.tv_day_name, item.day)
        holder.setTextColor(
            R.id.tv_day_name, ContextCompat.getColor(
                mContext,
                if (item.isCheck) R.color.cl_ffffff else R.color.cl_39393a
            )
        )
        holder.setBackgroundRes(
            R.id.tv_day_name,
            if (item.isCheck) R.drawable.shape_8ac1aa_rad20 else R.color.transparent
        )
        // The view_point indicator follows the same isCheck switch as the label, so both highlight
        // or clear together.
        holder.setBackgroundRes(
            R.id.view_point,
            if (item.isCheck) R.drawable.shape_8ac1aa_rad20 else R.color.transparent
        )
    }
}
