/*
 * Binds a recommended video row: preview image, title, visit count, author avatar and name, and a
 * flow of tag labels. Each bind builds a fresh TagAdapter over the item's tagList and sets it on
 * the TagFlowLayout, which replaces the tags that a recycled row showed for an earlier item.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.recommend.video.presenter.model.LiveFindVideoModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class VideoCommendAdapter constructor(context: Context) :
    BaseAdapter<LiveFindVideoModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_media_recommend
    }

    override fun onBindItem(
        holder: BaseViewHolder,
        item: LiveFindVideoModel.DataBean,
        positon: Int
    ) {
        holder.setImageUrl(
            R.id.imv_course_pic,
            item.previewUrl,
            imgDef = R.drawable.ic_store_def
        )
        holder.setText(R.id.tv_video_title, item.name)
        // The count is converted with toString, so it shows as its digits.
        holder.setText(R.id.imv_people_num, item.visitCount.toString())
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, imgDef = R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        val tv_select_lable = holder.getView<TagFlowLayout>(R.id.tfl_select_lable)
        val searchHistory = item.tagList;
        val adapter = object : TagAdapter<LiveFindVideoModel.Tag>(searchHistory) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                his: LiveFindVideoModel.Tag
            ): View {
                // mContext is reached through the outer adapter's label because this code runs
                // inside the anonymous TagAdapter. The layout's root must be a TextView, or the
                // cast throws. Passing false leaves attaching the view to the flow layout.
                val tv = LayoutInflater.from(this@VideoCommendAdapter.mContext)
                    .inflate(R.layout.item_recom_video_lable, parent, false) as TextView;
                tv.text = his.name
                return tv
            }

        }
        tv_select_lable.adapter = adapter

    }
}
