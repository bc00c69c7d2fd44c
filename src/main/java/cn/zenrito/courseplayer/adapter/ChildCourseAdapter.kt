/*
 * Lists a course's child episodes, giving the row at the stored play index a different name colour
 * and labelling each row with its 1-based episode number.
 */
package cn.zenrito.courseplayer.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.shortvideo.R

class ChildCourseAdapter(context: Context) : BaseAdapter<ClassDetialModel.ChildListBean, BaseViewHolder>(context) {

    //当前播放视频索引
    private var playIndex = 0

    override fun onBindLayout(viewType: Int) = R.layout.item_course_child

    /**
     * Redraws every row, because both the previously highlighted row and the new one must change
     * colour.
     */
    fun initPlayIndex(positon: Int) {
        this.playIndex = positon
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: BaseViewHolder, item: ClassDetialModel.ChildListBean, positon: Int) {
        holder.setImageUrl(R.id.imv_child_head, item.coverUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_course_name, item.name)
        holder.setTextColor(R.id.tv_course_name, ContextCompat.getColor(mContext, if (playIndex == positon) R.color.cl_88c1a9 else R.color.cl_2b2b2b))

        // Row 0 passes 1 to the converter, row 1 passes 2, and so on.
        val title = "第${NumberUtils.toConvtZH(positon + 1)}期"
        holder.setText(R.id.tv_child_set, title)
    }
}
