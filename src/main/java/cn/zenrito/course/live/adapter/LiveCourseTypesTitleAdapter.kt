/*
 * Binds category titles into a horizontal or selectable list where one position is highlighted.
 * selectIndex holds the highlighted position. Each bind compares the row position with it to pick
 * the text colour and background, and setSelectIndex rebinds every row to move the highlight.
 */
package cn.zenrito.course.live.adapter

import android.content.Context
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.course.R
import cn.zenrito.course.live.model.LiveCategoryTitleBean

class LiveCourseTypesTitleAdapter(context: Context,private var selectIndex:Int) : BaseAdapter<LiveCategoryTitleBean, BaseViewHolder>(context) {

    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        // Refreshes the whole list so both the old and the new selected rows redraw.
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live_course_types_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveCategoryTitleBean, positon: Int) {
        item.name?.let { holder.setText(R.id.tv_title, it) }
        // Only the row whose position equals selectIndex gets the highlight colour; an
        // out-of-range index leaves every row in the normal colour.
        holder.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext, if (positon != selectIndex) R.color.cl_666666 else R.color.cl_d55058))

        val slShape = holder.getView<FrameLayout>(R.id.sl_shape)

        // The background follows the same position test as the text colour, so the two always
        // change together.
        if (positon != selectIndex){
            slShape.setBackgroundResource(R.drawable.ic_type_title_normal)
        }else{
            slShape.setBackgroundResource(R.drawable.ic_type_title_shadow_bg)
        }

    }
}
