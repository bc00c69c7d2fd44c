/*
 * Binds live-stream search results: cover, title, host avatar and name, visit count, a status area
 * chosen by the stream's status code, and a tag flow. Only codes 10, 20 and 30 change the status
 * views. Any other code leaves ll_liveing, tv_liveing_time and tv_living_status as they were last
 * set.
 */
package cn.zenrito.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.search.R
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class SearchLiveAdapter(context: Context) : BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_search_live
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveFindVideoModel.DataDTO, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.title)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setText(R.id.imv_visit_num, item.visitCount)
        //直播状态：10：未开始  20：直播中  30：已结束
        when (item.status.code) {
            10 -> {
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)
                // Gives the seconds until beginTime, which is parsed with DateUtils.pattern. For
                // example, 9000 gives hour 2 and munite (9000 - 7200) / 60 = 30.
                val restTime = (DateUtils.getMillisFromString(item.beginTime, DateUtils.pattern) - System.currentTimeMillis()) / 1000
                val hour = restTime / 60 / 60
                val munite = (restTime - hour * 60 * 60) / 60
                // Math.abs keeps both numbers non-negative once beginTime has passed. A restTime
                // of -5400 gives hour -1 and munite -30, which show as 1 and 30.
                holder.setText(R.id.tv_liveing_time, item.beginTime + "开始直播\n" + "倒计时" + Math.abs(hour) + "小时  " + Math.abs(munite) + "分钟")
            }
            20 -> {
                holder.setGone(R.id.ll_liveing, true)
                // The background drawable is the only visual difference between the live (20) and
                // ended (30) badges.
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                holder.setText(R.id.tv_living_status, "直播中")
            }
            30 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                // The label depends only on whether playbackOssUrls has any entries.
                holder.setText(R.id.tv_living_status, if (item.playbackOssUrls.isNotEmpty()) "查看回放" else "直播回放获取中")
            }
        }

        var tagList = item.tagList

        // A new adapter per bind ties the chips to the item just bound.
        val tagAdapter: TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO> = object : TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, his: LiveFindVideoModel.DataDTO.TagListDTO): View {
                // Casting to TextView also accepts the CheckBox that SearchCategoryAdapter expects
                // from this same layout, since CheckBox is a TextView.
                val tv: TextView = LayoutInflater.from(mContext).inflate(R.layout.item_tag_lable, parent, false) as TextView
                tv.setText(his.name)
                return tv
            }
        }
        (holder.getView<View>(R.id.tfl_select_lable) as TagFlowLayout).setAdapter(tagAdapter)

    }
}
