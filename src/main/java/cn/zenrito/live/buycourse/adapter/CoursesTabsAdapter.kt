/*
 * Renders the horizontal category tab strip. The tab at selectIndex gets a different colour, size
 * and cursor from the rest. The owning fragment calls setSelectIndex whenever a tab is clicked or
 * a page is swiped.
 */
package cn.zenrito.live.buycourse.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.live.R
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

class CoursesTabsAdapter(context: Context, index: Int) :
    BaseAdapter<LiveCmsCategoryModel, BaseViewHolder>(context) {
    /**
     * -1 matches no position, but init replaces it with the index passed to the constructor.
     */
    private var selectIndex: Int = -1

    init {
        this.selectIndex = index
    }

    fun setSelectIndex(index: Int) {
        this.selectIndex = index
        // Rebinds every row so that both the previously selected tab and the newly selected one
        // are restyled.
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_tab_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveCmsCategoryModel, position: Int) {
        holder.setText(R.id.tv_title, item.name)
        // Example: with selectIndex 2, row 2 gets cl_b7926f at size 20 and every other row gets
        // cl_657864 at size 17.
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, if (position != this.selectIndex) R.color.cl_657864 else R.color.cl_b7926f))
        holder.setTextSize(R.id.tv_title, if (position != this.selectIndex) 17f else 20f)
        holder.setGone(R.id.view_cursor, position == this.selectIndex)
    }
}
