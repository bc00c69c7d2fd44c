/*
 * Binds each live-course DataDTO into an item_live row: images and text, an edit-mode checkbox, a
 * badge or countdown chosen by item.status.code, and a flow of tag labels. The isEdit flag is
 * shared by all rows, and changing it rebinds the list.
 */
package cn.zenrito.live.page.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.live.R
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

import kotlin.math.abs

class LiveFindVideoAdapter(context: Context) :
    BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int) = R.layout.item_live

    override fun onBindItem(holder: BaseViewHolder, item: LiveFindVideoModel.DataDTO, positon: Int) {
        holder.setImageUrl(
            R.id.imv_course_pic,
            item.coverUrl,
            R.drawable.ic_doctor_def_head
        )//课程封面
        holder.setText(R.id.tv_video_title, item.title)//课程标题
        holder.setImageUrl(
            R.id.imv_course_head,
            item.userAvatarUrl,
            R.mipmap.ic_launcher
        )//课程作者头像
        holder.setText(R.id.tv_course_author_name, item.userName)//课程作者名字
        holder.setText(R.id.tv_visit_num, item.visitCount.toString())//课程访客记录
        // Checkbox visibility follows the adapter-wide isEdit flag, and its checked state follows
        // the item's own isSelect.
        holder.setGone(R.id.cb_checkbox, isEdit)
        holder.setChecked(R.id.cb_checkbox, item.isSelect)
        // Codes other than 10, 20 and 30 set no visibility, background or text here, so those
        // views keep whatever an earlier bind of the recycled holder left.
        when (item.status.code) {
            10 -> {
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)
                // Gives the seconds between beginTime and now; abs keeps the value non-negative
                // whether the start lies ahead of the clock or behind it.
                val time =
                    abs((DateUtils.getMillisFromString(item.beginTime, DateUtils.pattern) - System.currentTimeMillis()) / 1000)//直播时间
                val hour = abs(time / 60 / 60)
                // With time at 5430 seconds, hour is 1 and mimunt is (5430 - 3600) / 60 = 30, and
                // the 30 leftover seconds are dropped.
                val mimunt = abs((time - hour * 60 * 60) / 60)
                holder.setText(
                    R.id.tv_liveing_time,
                    "${item.beginTime}开始直播\n倒计时" + hour + "小时  " + mimunt + "分钟"
                )
            }
            20 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                holder.setText(R.id.tv_living_status, "直播中")
            }
            30 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                // The label depends only on whether any playback URL is present.
                holder.setText(
                    R.id.tv_living_status,
                    if (item.playbackOssUrls.isNotEmpty()) "查看回放" else "直播回放获取中"
                )
            }
        }

        val tagFlowLayout = holder.getView<TagFlowLayout>(R.id.tfl_select_lable)
        // A fresh TagAdapter is attached on every bind, so a recycled row shows only the current
        // item's tags.
        tagFlowLayout.adapter = object :
            TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO>(item.tagList) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: LiveFindVideoModel.DataDTO.TagListDTO
            ): View {
                val textView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_live_video_lable,
                    parent, false
                ) as TextView
                textView.text = t.name
                return textView
            }

        }
    }

    /**
     * The setter forces a full rebind, so every row's checkbox is shown or hidden together.
     */
    var isEdit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

}
