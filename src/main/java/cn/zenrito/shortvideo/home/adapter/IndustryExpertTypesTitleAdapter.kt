/*
 * Renders a row of category titles in which the position equal to selectIndex is highlighted. The
 * highlighted title gets a different color, a larger text size and its cursor view toggled.
 * Callers move the highlight through setSelectIndex, which rebinds every row.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.industryexpert.presenter.model.IndustryExpertCmsCategoryModel

class IndustryExpertTypesTitleAdapter(
    context: Context,
    private var selectIndex: Int
) : BaseAdapter<IndustryExpertCmsCategoryModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_industry_expert_types_title
    override fun onBindItem(holder: BaseViewHolder, item: IndustryExpertCmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        holder.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(
                mContext,
                if (positon != selectIndex) R.color.cl_657864 else R.color.cl_b7926f
            )
        )
        // Selected titles are drawn at 24 and the others at 17, so a title grows whenever it
        // becomes the selected position.
        holder.setTextSize(R.id.tv_title, if (positon != selectIndex) 17f else 24f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)
    }

    fun setSelectIndex(index: Int) {
        this.selectIndex = index
        // A full refresh redraws both the old and the new selected rows. An index outside the list
        // leaves every title unhighlighted.
        notifyDataSetChanged()
    }
}
