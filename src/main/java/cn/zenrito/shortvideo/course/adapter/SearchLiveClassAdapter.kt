/*
 * Fills one live-class search row in item_live_class: cover, title, author avatar, name and
 * introduction, price, sales count, a status block chosen by item.status.code, and a tag row.
 * Status codes other than 10, 20 and 30 change none of the status views here.
 */
package cn.zenrito.shortvideo.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.search.R
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class SearchLiveClassAdapter (context: Context) :
    BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {
    /**
     * Every row uses this one layout, whatever viewType is.
     */
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live_class
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveFindVideoModel.DataDTO, positon: Int) {
        holder.setImageUrl(
            R.id.imv_course_pic,
            item.coverUrl,
            R.drawable.ic_doctor_def_head
        )
        holder.setText(R.id.tv_video_title, item.title)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setText(R.id.tv_expert_job, item.userIntroduce)
        holder.setText(
            R.id.imv_live_class_price,
            NumberUtils.priceToKeepZerosStandard(item.price, 2, false)
        )
        holder.setText(R.id.imv_live_visit_num, item.salesCount.toString() + "人购买")
        // Passes true only for a bought item priced above zero; an item priced 0 or less passes
        // false whatever isBuy says.
        holder.setGone(R.id.imv_class_isbay, item.isBuy && item.price>0)

        holder.setVisible(R.id.ll_live_pay,item.price>0)
        when (item.status.code) {
            10 -> {
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)

                // This holds seconds, not milliseconds: the gap between beginTime and now is
                // divided by 1000 and made positive, so a begin time already past also gives a
                // positive count.
                val totalMillis: Long =
                    Math.abs(
                        (DateUtils.getMillisFromString(
                            item.beginTime,
                            DateUtils.pattern
                        ) - System.currentTimeMillis()) / 1000
                    )
                // Example: a 9300-second gap gives hour = 9300 / 3600 = 2 and minute = (9300 -
                // 7200) / 60 = 35; leftover seconds are dropped by integer division.
                val hour: Long = Math.abs(totalMillis / 60 / 60)
                val minute: Long = Math.abs((totalMillis - hour * 60 * 60) / 60)

                holder.setText(
                    R.id.tv_liveing_time,
                    item.beginTime + "开始直播" +
                            "\n" + "倒计时" + hour + "小时" + "  " + minute + "分钟"
                )
            }
            // Codes 20 and 30 pass the opposite flags to ll_liveing and tv_liveing_time from code
            // 10, and differ only in background drawable and status text.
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
                // For code 30 the label depends on whether playbackOssUrls has any entries.
                holder.setText(
                    R.id.tv_living_status,
                    if (item.playbackOssUrls.isNotEmpty()) "查看回放" else "直播回放获取中"
                )
            }
        }

        //显示标签
        val tfSelectTag =holder.getView<TagFlowLayout>(R.id.tfl_select_lable)
        // A new adapter is built on every bind, so the flow layout shows this item's tags; each
        // tag inflates item_tag_lable as a TextView holding its name.
        val tagAdapter = object : TagAdapter<LiveFindVideoModel.DataDTO.TagListDTO>(
            item.tagList
        ) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                his: LiveFindVideoModel.DataDTO.TagListDTO
            ): View {
                val tv = LayoutInflater.from(mContext).inflate(
                    R.layout.item_tag_lable,
                    parent, false
                ) as TextView
                tv.text = his.name
                return tv
            }
        }
        tfSelectTag.adapter = tagAdapter
    }
}
