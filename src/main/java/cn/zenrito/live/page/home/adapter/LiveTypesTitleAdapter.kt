/*
 * Renders a row of category titles, styling the row whose position equals selectIndex differently
 * from the rest. setSelectIndex moves that position and rebinds every row, so both the old and the
 * new selection restyle.
 */
package cn.zenrito.live.page.home.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.live.R
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

class LiveTypesTitleAdapter(
    context: Context,
    private var selectIndex: Int
)  : BaseAdapter<LiveCmsCategoryModel, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int = R.layout.item_live_types_title

    override fun onBindItem(holder: BaseViewHolder, item: LiveCmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        // Unselected rows use colour cl_666666 at size 16, and the selected row uses cl_657864 at
        // size 18.
        holder.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,
            if (positon != selectIndex)R.color.cl_666666 else R.color.cl_657864))
        holder.setTextSize(R.id.tv_title,
            if (positon != selectIndex) 16f else 18f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)

    }

    fun  setSelectIndex(selectIndex: Int){
        this.selectIndex = selectIndex
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged()
    }
}
