/*
 * Binds audio items into list rows. Each row shows user info, counts, an optional hospital-level
 * badge, the total duration and a seek bar. The seek bar and play icon are driven by item.status
 * and item.progress, and status 100 resets progress on the item itself. Taps on the play icon,
 * like icon and avatar are registered through addOnClickListener.
 */
package cn.zenrito.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.views.MySeekBar
import cn.zenrito.home.R
import cn.zenrito.home.model.HomeDataModel

class AudioAdapter(context: Context) : BaseAdapter<HomeDataModel.AudioPopular, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_home_audio_popular_science
    }

    override fun onBindItem(holder: BaseViewHolder, item: HomeDataModel.AudioPopular, positon: Int) {
        item.userAvatarUrl?.let {
            holder.setImageUrl(R.id.imv_promote_head, it, R.drawable.ic_doctor_def_head)
        }
        item.userName?.let {
            holder.setText(R.id.tv_name, it)
        }
        item.userTitle?.let {
            holder.setText(R.id.tv_identity, it)
        }
        item.name?.let {
            holder.setText(R.id.tv_content, it)
        }
        item.creationDate?.let {
            try {
                if (it.isNotEmpty()) {
                    val creationArray = it.split(" ")
                    holder.setText(R.id.tv_time, creationArray[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Counts of 10000 or more are shown in whole ten-thousands by integer division, so 15000
        // shows 播放1万+.
        if (item.visitCount >= 10000) {
            holder.setText(R.id.tv_play_count, "播放" + item.visitCount / 10000 + "万+")
        } else {
            holder.setText(R.id.tv_play_count, "播放" + item.visitCount)
        }
        if (item.likeCount >= 10000) {
            holder.setText(R.id.tv_like_count, (item.likeCount / 10000).toString() + "万+")
        } else {
            holder.setText(R.id.tv_like_count, item.likeCount.toString() + "")
        }
        // The badge gets false when hospLevel has no description and true when desc is shown. The
        // elvis branch passes false when hospLevel itself is null.
        item.hospLevel?.run {
            if (desc.isNullOrEmpty()) {
                holder.setGone(R.id.tv_level, false)
            } else {
                holder.setGone(R.id.tv_level, true)
                holder.setText(R.id.tv_level, desc)
            }
        } ?: holder.setGone(R.id.tv_level, false)
        holder.setImageResource(R.id.iv_like, if (item.isLike) R.drawable.ic_like_select else R.drawable.ic_like_normal)
        val myseekbar = holder.getView(R.id.music_seek_bar) as MySeekBar
        val currentTime = holder.getView(R.id.tv_current_time) as TextView
        val audioStaus = holder.getView(R.id.iv_audio_status) as ImageView

        // Duration is multiplied by 1000 for both the label and the seek bar maximum, so progress
        // must use that same scale. A duration of 90 gives a maximum of 90000.
        holder.setText(R.id.tv_total_duration, DateUtils.formatDurationTime((item.duration * 1000).toLong()))
        //设置最大值
        myseekbar.setMax(item.duration * 1000)
        holder.addOnClickListener(R.id.iv_audio_status)
        holder.addOnClickListener(R.id.iv_like)
        holder.addOnClickListener(R.id.imv_promote_head)
        // Status 100 resets the row to zero. Statuses 200 and 300 restore the saved progress and
        // show the on icon. Status 400 only swaps the icon and leaves the seek bar and time as
        // they were. Any other value changes none of these three views.
        when (item.status) {
            100 -> {
                myseekbar.setProgress(0)  //初始进度
                currentTime.setText("00:00") //初始时间
                // Writing 0 back to the item means a later 200 or 300 bind starts from the
                // beginning, not from old progress.
                item.progress = 0
                audioStaus.setImageResource(R.drawable.ic_audio_off)
            }
            200 -> {
                myseekbar.setProgress(item.progress)
                currentTime.setText(DateUtils.formatDurationTime(item.progress.toLong()))
                audioStaus.setImageResource(R.drawable.ic_audio_on)
            }
            300 -> {
                myseekbar.setProgress(item.progress)
                currentTime.setText(DateUtils.formatDurationTime(item.progress.toLong()))
                audioStaus.setImageResource(R.drawable.ic_audio_on)
            }
            400 -> audioStaus.setImageResource(R.drawable.ic_audio_off)
            else -> {
            }
        }
    }


}
