/*
 * Renders plain string titles as tabs. The position equal to selectIndex gets the highlight color
 * and a shadowed background, and every other position gets the normal color and background.
 * setSelectIndex moves the highlight and rebinds all rows.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shortvideo.R

class PopularScienceClassifyTitleAdapter(context: Context, private var selectIndex: Int) :
    BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_classify_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_title, item)
        holder.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(mContext, if (positon != selectIndex) R.color.cl_666666 else R.color.cl_d55058)
        )
        var view = holder.getView<FrameLayout>(R.id.sl_shape)
        // Both branches set a background, so a recycled view never keeps the previous row's
        // highlight.
        if (positon != selectIndex) {
            view.setBackgroundResource(R.drawable.ic_type_title_normal)
        } else {
            view.setBackgroundResource(R.drawable.ic_type_title_shadow_bg)
        }
    }

    fun setSelectIndex(index: Int) {
        this.selectIndex = index
        // A full refresh redraws both the previously and the newly selected tab. An out-of-range
        // index leaves all tabs in the normal style.
        notifyDataSetChanged()
    }
}
