/*
 * Renders a row of string titles with one selected index. The selected title gets 24f text in
 * cl_b7926f and its view_cursor gone flag set to true. The other titles get 17f text in cl_657864.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class TagsAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    private var selectIndex = 0

    /**
     * The index starts at 0. An index outside the list matches no row, so nothing is highlighted.
     * Every change rebinds all rows.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_tag
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_title, item)
        holder.setTextColor(
            R.id.tv_title, ContextCompat.getColor(
                mContext, if (positon == selectIndex) R.color.cl_b7926f else R.color.cl_657864
            )
        )
        holder.setTextSize(R.id.tv_title, if (positon == selectIndex) 24f else 17f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)
    }

}
