/*
 * Binds video entries to item_my_video rows, showing the preview image, the title parsed as HTML,
 * the visit count and the author, with a per-row checkbox for an edit mode.
 */
package cn.zenrito.mine.myvideo.adapter

import android.content.Context
import android.text.Html
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.myvideo.presenter.model.VideoModel

class VideoAdapter(context: Context) : BaseAdapter<VideoModel.DataBean,BaseViewHolder>(context){

    /**
     * Setting this triggers a full rebind, so each visible row picks up the new checkbox state.
     */
    var isEdit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_my_video
    }

    override fun onBindItem(holder: BaseViewHolder, item: VideoModel.DataBean, positon: Int) {
        holder.setGone(R.id.cb_checkbox, isEdit)
        // Checked state comes from item.isSelect, so changing a selection means updating the bean
        // and rebinding.
        holder.setChecked(R.id.cb_checkbox,item.isSelect )
        holder.setImageUrl(R.id.imv_course_pic, item.previewUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, Html.fromHtml(item.name))
        holder.setText(R.id.imv_people_num, item.visitCount.toString())
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
    }

}
