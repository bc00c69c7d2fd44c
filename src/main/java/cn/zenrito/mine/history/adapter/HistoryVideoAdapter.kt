/*
 * Binds one video history row: the edit checkbox, preview image, title, visit count, author avatar
 * and name, and a tag strip. The isEdit flag for the whole adapter drives checkbox visibility on
 * every row, while each row's tick reads the item's own isSelect.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.history.presenter.model.HistoryVideoModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

/**
 * 历史记录视频
 */
class HistoryVideoAdapter(context: Context) :
    BaseAdapter<HistoryVideoModel.DataBean, BaseViewHolder>(context) {

    /**
     * Its setter calls notifyDataSetChanged, so toggling edit mode redraws every row at once.
     */
    var isEdit = false
        set(isEdit) {
            field = isEdit
            notifyDataSetChanged()
        }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_history_video
    }


    override fun onBindItem(
        holder: BaseViewHolder,
        item: HistoryVideoModel.DataBean,
        positon: Int
    ) {
        holder.setGone(R.id.cb_checkbox, isEdit)
        holder.setChecked(R.id.cb_checkbox, item.isSelect)

        // Videos take previewUrl as the main image and fall back to ic_doctor_def_head.
        holder.setImageUrl(
            R.id.imv_course_pic,
            item.previewUrl,
            R.drawable.ic_doctor_def_head
        )
        holder.setText(R.id.tv_video_title, item.name)
        // visitCount is shown as a bare number, without the suffix the course row adds to its
        // count.
        holder.setText(R.id.imv_people_num, item.visitCount.toString())
        holder.setImageUrl(
            R.id.imv_course_head,
            item.userAvatarUrl,
            R.mipmap.ic_launcher
        )
        holder.setText(R.id.tv_course_author_name, item.userName)

        with(holder.getView<TagFlowLayout>(R.id.tfl_select_lable)) {
            // A fresh TagAdapter is set on each bind from item.tagList. Each tag view is
            // item_tag_lable cast to TextView.
            adapter = object : TagAdapter<HistoryVideoModel.DataBean.TagListBean>(item.tagList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    his: HistoryVideoModel.DataBean.TagListBean
                ): View {
                    val tvLable = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_tag_lable,
                            parent,
                            false
                        ) as TextView
                    tvLable.text = his.name
                    return tvLable

                }
            }
        }
    }
}
