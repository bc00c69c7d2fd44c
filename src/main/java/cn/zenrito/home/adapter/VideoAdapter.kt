/*
 * Binds a HomeDataModel.VideoPopular into each item_category row: preview image, title, visit
 * count, uploader avatar and name. It then fills a TagFlowLayout with one inflated item_lable
 * TextView per tag.
 */
package cn.zenrito.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.model.HomeDataModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class VideoAdapter(context: Context) : BaseAdapter<HomeDataModel.VideoPopular, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_category
    }

    override fun onBindItem(holder: BaseViewHolder, item: HomeDataModel.VideoPopular, positon: Int) {
        holder.setImageUrl(R.id.imv_promote_pic, item.previewUrl!!,  R.drawable.ic_doctor_def_head)
        // A null name skips setText and leaves whatever text the view already holds.
        item.name?.let {
            holder.setText(R.id.tv_video_title,
                it
            )
        }
        // visitCount is shown through toString, so for example 1200 appears as "1200" with no
        // formatting.
        holder.setText(R.id.tv_message_num, item.visitCount.toString())
        holder.setImageUrl(R.id.imv_promote_head, item.userAvatarUrl!!,  R.mipmap.ic_launcher )
        item.userName?.let {
            holder.setText(R.id.tv_promote_name,
                it
            )
        }
        // A new adapter over this item's tagList is built on each bind and assigned below, so the
        // flow layout shows the current item's tags and not those of a recycled row.
        val tagAdapter = object : TagAdapter<HomeDataModel.Tag>(item.tagList){
            override fun getView(parent: FlowLayout, position: Int, his: HomeDataModel.Tag): View {
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_lable, parent, false) as TextView
                tv.text = his.name
                return tv
            }
        }
        val tagFlowLayout = holder.getView(R.id.tfl_select_lable) as TagFlowLayout
        tagFlowLayout.adapter = tagAdapter
    }
}
