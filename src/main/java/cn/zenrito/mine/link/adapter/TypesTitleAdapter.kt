/*
 * Binds category titles and styles the row at selectIndex differently from all others; callers
 * move the highlight with setSelectIndex, which rebinds every row.
 */
package cn.zenrito.mine.link.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.link.presenter.model.CmsCategoryModel

class TypesTitleAdapter(context: Context, private var selectIndex: Int) :
    BaseAdapter<CmsCategoryModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_mine_types_title

    /**
     * Selection is matched by adapter position, so an index outside the list, such as -1, leaves
     * every row unselected.
     */
    override fun onBindItem(holder: BaseViewHolder, item: CmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        holder.setTextColor(
            R.id.tv_title, ContextCompat.getColor(
                mContext,
                if (positon != selectIndex) R.color.cl_657864 else R.color.cl_b7926f
            )
        )
        holder.setTextSize(R.id.tv_title, if (positon != selectIndex) 17f else 24f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)
    }

    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must rebind.
        notifyDataSetChanged()
    }
}
