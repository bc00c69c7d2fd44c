/*
 * Binds discovery video items into rows with a preview, title, visit count, author avatar and
 * name, and a row of tags. Each nullable field is written only when it is present. The tag list is
 * shown through a new adapter built for each row.
 */
package cn.zenrito.introduction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.find.presenter.model.FindVideoDataBean
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class FindVideoAdapter(context: Context) : BaseAdapter<FindVideoDataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_video
    }

    override fun onBindItem(holder: BaseViewHolder, item: FindVideoDataBean, positon: Int) {
        if (item.previewUrl!=null){
            holder.setImageUrl(R.id.imv_course_pic, item.previewUrl, R.drawable.ic_doctor_def_head)
        }

        if (item.name!=null){
            holder.setText(R.id.tv_video_title, item.name)
        }

        // The visit count is shown as the bare number, with no unit text.
        holder.setText(R.id.imv_people_num, "${item.visitCount}")

        if (item.userAvatarUrl!=null){
            // The avatar falls back to the launcher icon, while the preview falls back to the
            // doctor head image.
            holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        }
        if (item.userName!=null){
            holder.setText(R.id.tv_course_author_name, item.userName)
        }

        // Each tag becomes a TextView inflated from the label layout. A tag with a null name keeps
        // whatever text the inflated layout already has.
        val tagAdapter = object : TagAdapter<FindVideoDataBean.Tag>(item.tagList) {
            override fun getView(parent: FlowLayout, position: Int, his: FindVideoDataBean.Tag): View {
                val textView = LayoutInflater.from(mContext).inflate(R.layout.item_video_lable, parent, false) as TextView
                if (his.name!=null){
                    textView.text = his.name
                }
                return textView
            }
        }
        (holder.getView(R.id.tfl_select_lable) as TagFlowLayout)
                .adapter=tagAdapter
    }
}
