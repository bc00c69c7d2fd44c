/*
 * Binds title strings into a list and styles the one at selectIndex as selected, with cl_d55058
 * text and an outlined background, while the rest get cl_666666 text on a filled shape;
 * setSelectIndex moves that highlight.
 */
package cn.zenrito.live.home.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.live.R

/**
 *  描述： 直播页面标题
 */
class LivePageTitleAdapter(context: Context, private var selectIndex: Int) :
        BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live_page_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_title, item)
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, if(positon!=selectIndex) R.color.cl_666666 else R.color.cl_d55058))
        if(positon!=selectIndex) (holder.getView(R.id.tv_title) as TextView).setBackgroundResource(R.drawable.shape_f5f5f5_rad21)
        else (holder.getView(R.id.tv_title) as TextView).setBackgroundResource(R.drawable.shape_d55058_stroke1_rad21)
    }

    /**
     * Rebinds every item because both the old and the new position change style; an index outside
     * the list leaves all titles unselected.
     */
    fun setSelectIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }
}
