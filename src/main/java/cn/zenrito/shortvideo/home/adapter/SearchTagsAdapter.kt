/*
 * Renders string tabs. The row at selectIndex gets the cl_b7926f colour, 24f text and a different
 * cursor flag, and every other row gets cl_657864 at 17f. setSelectIndex moves the highlight to a
 * new row.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.search.R

class SearchTagsAdapter constructor(
    context: Context,
    selectIndex: Int = 0
) : BaseAdapter<String, BaseViewHolder>(context) {

    private var selectIndex: Int = 0;

    /**
     * The constructor argument shadows this field, so init copies it in. An index outside the
     * list, such as -1, leaves every tab unselected.
     */
    init {
        this.selectIndex = selectIndex;
    }

    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_search_tabs
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_title, item)
        holder.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(
                mContext,
                if (positon != selectIndex) R.color.cl_657864 else R.color.cl_b7926f
            )
        )
        holder.setTextSize(R.id.tv_title, if (positon != selectIndex) 17f else 24f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)
    }
}
