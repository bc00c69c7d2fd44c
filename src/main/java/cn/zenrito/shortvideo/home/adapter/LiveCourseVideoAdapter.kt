/*
 * Binds followed live-course records into cards that show a cover, name, visit count, price and a
 * flowing row of specialist name tags. Each bind builds a new TagAdapter over the item's
 * joinSpecialistTags and installs it on the card's TagFlowLayout. Because of this, a recycled
 * holder never keeps another record's tags.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.live.R
import cn.zenrito.live.page.home.presenter.model.LiveCmsFollowModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class LiveCourseVideoAdapter(context: Context) :
    BaseAdapter<LiveCmsFollowModel.RecordsBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveCmsFollowModel.RecordsBean, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic, item.previewimg, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.videoName)
        holder.setText(R.id.tv_visit_num, item.visitCount.toString())
        // Any realPrice of zero or below shows the free label. Positive prices are formatted by
        // NumberUtils.
        holder.setText(
            R.id.tv_price,
            if (item.realPrice <= 0) "免费" else NumberUtils.priceToKeepZerosStandard(item.realPrice, 2, false)
        )
        val pageAdapter: TagAdapter<LiveCmsFollowModel.RecordsBean.JoinSpecialistTagsBean> =
            object : TagAdapter<LiveCmsFollowModel.RecordsBean.JoinSpecialistTagsBean>(item.joinSpecialistTags) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    his: LiveCmsFollowModel.RecordsBean.JoinSpecialistTagsBean
                ): View {
                    // Inflating with the parent but attachToRoot false gives the label the
                    // parent's layout params without adding it. Adding the view is left to the
                    // flow layout.
                    var view: TextView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_live_video_lable,
                        parent, false
                    ) as TextView
                    // Each label shows only the specialist's name, so two tags with the same name
                    // look identical.
                    view.setText(his.specialistName)
                    return view
                }
            }
        holder.getView<TagFlowLayout>(R.id.tfl_select_lable)
            .adapter = pageAdapter
    }

}
