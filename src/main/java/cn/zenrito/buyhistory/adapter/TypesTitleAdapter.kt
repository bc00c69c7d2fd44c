/*
 * Draws the horizontal tab strip of tag names and highlights the row whose position equals
 * selectIndex; callers move the highlight through setSelectIndex.
 */
package cn.zenrito.buyhistory.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.buyhistory.presenter.model.TagsModel
import cn.zenrito.order.R

class TypesTitleAdapter(context: Context, private var selectIndex: Int) : BaseAdapter<TagsModel, BaseViewHolder>(context) {


    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        // Rebinds every row, since both the old and the new selected row must change look.
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_buy_history_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: TagsModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        // The selected title gets cl_b7926f at 24f and the others cl_657864 at 17f; the cursor
        // view is handled with the same comparison.
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, if (positon == selectIndex) R.color.cl_b7926f else R.color.cl_657864))
        holder.setTextSize(R.id.tv_title, if (positon == selectIndex) 24f else 17f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)
    }
}
