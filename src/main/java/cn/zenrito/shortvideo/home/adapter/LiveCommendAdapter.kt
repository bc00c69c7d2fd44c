/*
 * Binds live broadcast entries to cards and switches the status area by the item's status code: a
 * countdown before the start, a live badge while running, and a replay label afterwards. An
 * adapter-wide edit flag, set through setEdit, toggles each card's checkbox, and the checkbox
 * mirrors the item's isSelect. Codes other than 10, 20 and 30 leave the status views as the
 * recycled holder last had them.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.home.R

class LiveCommendAdapter(context: Context) : BaseAdapter<LiveFindVideoModel.DataDTO, BaseViewHolder>(context) {
    private var isEdit = false
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    fun isEdit(): Boolean {
        return isEdit
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_live_recom
    }

    override fun onBindItem(holder: BaseViewHolder, item: LiveFindVideoModel.DataDTO, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.title)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setText(R.id.imv_visit_num, item.visitCount)
        holder.setGone(R.id.cb_checkbox, isEdit)
        holder.setChecked(R.id.cb_checkbox, item.isSelect)
        when (item.status.code) {
            10 -> {
                // Not started yet: show the countdown to the begin time
                holder.setGone(R.id.ll_liveing, false)
                holder.setGone(R.id.tv_liveing_time, true)
                // This is the number of seconds between the begin time and now. Because of abs, a
                // begin time already past gives a positive value just like a future one. For
                // example, a start 2 h 5 min 30 s away gives 7530.
                val data = Math.abs(
                    (DateUtils.getMillisFromString(item.beginTime, DateUtils.pattern)
                            - System.currentTimeMillis()) / 1000
                )
                // Hours come from the whole seconds and minutes from the remainder below one hour,
                // so 7530 reads as 2 hours and 5 minutes, with the leftover 30 seconds not shown.
                val hour = Math.abs(data / 60 / 60)
                val minutes = Math.abs((data - (hour * 60 * 60)) / 60)
                val text = "${item.beginTime}开始直播\n倒计时${hour}小时  ${minutes}分钟"
                holder.setText(R.id.tv_liveing_time, text)
            }

            20 -> {
                // While live, the badge is shown with its live background and the countdown text
                // is hidden.
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_f04343_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                holder.setText(R.id.tv_living_status, "直播中")
            }

            30 -> {
                holder.setGone(R.id.ll_liveing, true)
                holder.setBackgroundRes(R.id.ll_liveing, R.drawable.shape_ebaa01_rad2)
                holder.setGone(R.id.tv_liveing_time, false)
                // After the broadcast, the badge offers the replay only when playbackOssUrls has
                // entries; otherwise it says the replay is still being fetched.
                holder.setText(
                    R.id.tv_living_status,
                    if (item.playbackOssUrls.isNotEmpty()) "查看回放" else "直播回放获取中"
                )
            }
        }
    }
}
