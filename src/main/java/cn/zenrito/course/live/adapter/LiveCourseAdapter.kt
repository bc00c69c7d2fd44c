/*
 * Binds one LiveCourseDetailBean to the live-course row layout: the cover, title, author, price,
 * purchase count, a badge or countdown chosen by the course status code, and the tags in a flow
 * layout. Most fields are wrapped in let, so a null value leaves that view as it was last bound on
 * a recycled holder.
 */
package cn.zenrito.course.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.course.R
import cn.zenrito.course.live.model.LiveCourseDetailBean
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout
import kotlin.math.abs

class LiveCourseAdapter(context: Context) : BaseAdapter<LiveCourseDetailBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live_course
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveCourseDetailBean, positon: Int) {
        item.coverUrl?.let { holder.setImageUrl(R.id.imv_course_pic, it, R.drawable.ic_doctor_def_head) }
        item.title?.let { holder.setText(R.id.tv_video_title, it) }
        item.userAvatarUrl?.let { holder.setImageUrl(R.id.imv_course_head, it, R.mipmap.ic_launcher) }
        item.userName?.let { holder.setText(R.id.tv_course_author_name, it) }
        item.userIntroduce?.let { holder.setText(R.id.tv_expert_job, it) }
        item.price?.let {
            // Price is truncated to an Int before formatting with two decimal places.
            it.toInt()
            holder.setText(
                R.id.imv_live_class_price,
                NumberUtils.priceToKeepZerosStandard(it.toInt(), 2, false)
            )
        }
        // Uses salesCount directly in the string, so a null count shows as the text null.
        holder.setText(R.id.imv_live_visit_num, "${item.salesCount}人购买")
        item.isBuy?.let {
            // The flag is true only when isBuy is true and the price is above zero; the lambda
            // name isBuy actually holds the price.
            item.price?.let { isBuy -> holder.setGone(R.id.imv_class_isbay, it && isBuy.toInt() > 0) }
        }
        // The pay block is visible only for a positive price; a null price leaves it unchanged.
        item.price?.let { holder.setVisible(R.id.ll_live_pay, it.toInt() > 0) }
        // A null status or a code other than 10, 20 or 30 leaves the badge and countdown views
        // untouched.
        when (item.status?.code) {
            10 -> {
                //未开播
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)
                // The distance in seconds between the begin time and now is made absolute, so a
                // start time already past still counts as a positive gap.
                val diffLastSeconds = abs(
                    (DateUtils.getMillisFromString(
                        item.beginTime,
                        DateUtils.pattern
                    ) - System.currentTimeMillis()) / 1000
                )
                // Despite its name, this holds whole hours, because it is seconds / 3600; for
                // example, 7500 s gives 2.
                val lastDays = abs(diffLastSeconds / 60 / 60)
                // Gives the leftover minutes; 7500 s gives (7500 − 7200) / 60 = 5, shown as 2小时
                // 5分钟.
                val lastHours = abs((diffLastSeconds - lastDays * 60 * 60) / 60)
                holder.setText(
                    R.id.tv_liveing_time,
                    "${item.beginTime}开始直播\n倒计时${lastDays.toLong()}小时  ${lastHours.toLong()}分钟"
                )
            }
            20 -> {
                //直播中
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                holder.setText(R.id.tv_living_status, "直播中")
            }
            30 -> {
                //直播回放
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                // The label is set only when the playback list is non-null; an empty list shows
                // the still-fetching text.
                item.playbackOssUrls?.let { holder.setText(R.id.tv_living_status, if (it.isNotEmpty()) "查看回放" else "直播回放获取中")}
            }
        }
        //视频标签处理
        val flowLayout = holder.getView<TagFlowLayout>(R.id.tfl_select_lable)

        // A new tag adapter is built on every bind from this item's tagList, so tags never carry
        // over between recycled rows.
        val adapter = object : TagAdapter<LiveCourseDetailBean.Tag>(item.tagList) {

            override fun getView(
                parent: FlowLayout,
                position: Int,
                his: LiveCourseDetailBean.Tag
            ): View? {
                // Inflated without attaching, so the flow layout adds each tag view itself.
                val tv: TextView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_live_course_video_lable, parent as ViewGroup, false) as TextView
                tv.text = his.name
                return tv
            }

        }
        flowLayout.adapter = adapter


    }
}
