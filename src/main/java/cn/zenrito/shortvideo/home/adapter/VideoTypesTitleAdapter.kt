/*
 * Renders video category titles. The row at selectIndex gets cl_b7926f at 24f and the others get
 * cl_657864 at 17f, and the selection test is passed to the cursor's gone flag. setSelectIndex
 * changes the index and redraws all rows.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel

/**
 * 视频类型
 */
class VideoTypesTitleAdapter constructor(context: Context,
                                         private var selectIndex: Int = 0
) :
    BaseAdapter<VideoCmsCategoryModel, BaseViewHolder>(context) {

    /**
     * Rebinding every row lets the previously selected title return to the plain style.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_video_types_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: VideoCmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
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
