/*
 * Binds HomeVideoListModel items into item_expert_video rows: a preview image, title, visit count,
 * author avatar and name, plus a row of tag chips. The chips come from an anonymous TagAdapter,
 * built on each bind over item.tagList and handed to the row's TagFlowLayout, which asks it for
 * one TextView per tag.
 */
package cn.zenrito.mine.personalpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.search.presenter.model.HomeVideoListModel as FindVideoModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class ExpertVideoAdapter(context: Context) : BaseAdapter<FindVideoModel.DataBean,BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int)=R.layout.item_expert_video
    override fun onBindItem(
        holder: BaseViewHolder,
        item: FindVideoModel.DataBean,
        positon: Int
    ) {
        holder.setImageUrl(R.id.imv_course_pic,item.previewUrl,R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title,item.name)
        // visitCount goes through a string template, so the view gets its string form.
        holder.setText(R.id.imv_people_num,"${item.visitCount}")
        holder.setImageUrl(R.id.imv_course_head,item.userAvatarUrl,R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name,item.userName)

        //设置标签
        val tagAdapter =object :TagAdapter<FindVideoModel.Tag>(item.tagList){
            override fun getView(
                parent: FlowLayout,
                position: Int,
                his: FindVideoModel.Tag
            ): View {
                // Inflated with attachToRoot set to false, so the flow layout, not the inflater,
                // adds each chip to itself.
                var tvFree = LayoutInflater.from(mContext).inflate(
                    R.layout.item_video_lable,
                    parent,
                    false
                ) as TextView
                tvFree.text = his.name
                return tvFree
            }
        }
        val tfl_select_lable =
            holder.getView(R.id.tfl_select_lable) as TagFlowLayout
        // Setting a fresh adapter on every bind replaces the tags that a recycled row showed for
        // its previous item.
        tfl_select_lable.setAdapter(tagAdapter)

    }
}
