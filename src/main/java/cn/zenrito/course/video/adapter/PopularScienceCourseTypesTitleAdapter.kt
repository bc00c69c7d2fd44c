/*
 * Renders the category title strip and highlights one position as selected. selectIndex comes from
 * the constructor and can be changed later through setSelectIndex. That method rebinds every row,
 * so both the previously selected item and the new one repaint.
 */
package cn.zenrito.course.video.adapter

import android.content.Context
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.course.R
import cn.zenrito.course.video.model.PopularScienceCategoryTitleBean

class PopularScienceCourseTypesTitleAdapter(
    context: Context,
    private var selectIndex: Int) :
    BaseAdapter<PopularScienceCategoryTitleBean, BaseViewHolder>(context) {

    /**
     * Any int is accepted. If the index is outside the list, every title keeps the normal style.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_popolar_science_course_types_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: PopularScienceCategoryTitleBean, positon: Int) {
        with(holder) {
            item.name?.let {
                setText(R.id.tv_title, it)

            }
            // Both the text colour and the background compare the position with selectIndex. The
            // selected item gets cl_d55058 text and the shadow background, and all other items get
            // cl_666666 text and the normal background.
            setTextColor(R.id.tv_title,
                if (positon != selectIndex) ContextCompat.getColor(mContext, R.color.cl_666666)
                else ContextCompat.getColor(mContext, R.color.cl_d55058))
            val ll = getView<FrameLayout>(R.id.sl_shape)
            if ((positon != selectIndex)) {
                ll.setBackgroundResource(R.drawable.ic_type_title_normal)
            } else {
                ll.setBackgroundResource(R.drawable.ic_type_title_shadow_bg)
            }

        }
    }

}
