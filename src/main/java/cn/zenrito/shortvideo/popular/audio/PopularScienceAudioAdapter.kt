/*
 * Binds each popular-science audio model to a list row, filling in the author details, title,
 * date, play and like counts, hospital level, like icon and an inline audio player. onBindLayout
 * returns one row layout for every view type, and onBindItem reads the model each time a row is
 * bound. The player's seek bar, elapsed time and play icon come from the model's status and
 * progress fields, so the row shows whatever state the model holds at bind time.
 */
package cn.zenrito.shortvideo.popular.audio

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.views.MySeekBar
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.popular.model.PopularAudioModel

class PopularScienceAudioAdapter(context: Context) :
    BaseAdapter<PopularAudioModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_audio_popular_science
    }

    override fun onBindItem(holder: BaseViewHolder, item: PopularAudioModel, positon: Int) {
        // Nullable text and image fields are written only when present, so a null leaves that view
        // unchanged.
        item.userAvatarUrl?.let {
            holder.setImageUrl(
                R.id.imv_promote_head,
                it,
                R.drawable.ic_doctor_def_head
            )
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
                    // Only the text before the first space is shown, so a value "A B" displays
                    // "A".
                    val split = it.split(" ")
                    holder.setText(R.id.tv_time, split[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Counts of 10000 or more are shown in units of ten thousand using integer division, so
        // 25000 becomes "播放2万+", while smaller counts are shown exactly.
        if (item.visitCount >= 10000) {
            holder.setText(R.id.tv_play_count, "播放" + (item.visitCount / 10000) + "万+")
        } else {
            holder.setText(R.id.tv_play_count, "播放${item.visitCount}")
        }
        if (item.likeCount >= 10000) {
            holder.setText(R.id.tv_like_count, "${item.likeCount / 10000}" + "万+")
        } else {
            holder.setText(R.id.tv_like_count, "${item.likeCount}")
        }
        // The flag passed to setGone for tv_level is true only when hospLevel exists and its desc
        // is non-empty, and false in every other case.
        if (item!!.hospLevel != null) {
            if (item!!.hospLevel.desc != null && item!!.hospLevel.desc.isNotEmpty()) {
                holder.setGone(R.id.tv_level, true)
                holder.setText(R.id.tv_level, item!!.hospLevel.desc)
            } else {
                holder.setGone(R.id.tv_level, false)
            }
        } else {
            holder.setGone(R.id.tv_level, false)
        }
        holder.setImageResource(
            R.id.iv_like,
            if (item.isLike) R.drawable.ic_like_select else R.drawable.ic_like_normal
        )
        val sbMusicSeek = holder.getView(R.id.music_seek_bar) as MySeekBar
        val tvCurrentTime = holder.getView(R.id.tv_current_time) as TextView
        val ivAudioStatus = holder.getView(R.id.iv_audio_status) as ImageView
        // The result is in milliseconds, so a duration of 90 becomes 90000. The seek bar max uses
        // the same unit as the progress values set below.
        val duration = item.duration * 1000 //毫秒
        holder.setText(R.id.tv_total_duration, DateUtils.formatDurationTime(duration.toLong()))
        sbMusicSeek.max = duration
        // The status icon, like icon and avatar are registered as clickable children of the row.
        holder.addOnClickListener(R.id.iv_audio_status)
        holder.addOnClickListener(R.id.iv_like)
        holder.addOnClickListener(R.id.imv_promote_head)
        // Status 100 also resets the model's progress to 0. Statuses 200 and 300 show the saved
        // progress with the on icon, and 400 shows it with the off icon. Any other value leaves
        // all three player views unchanged.
        when (item.status) {
            100 -> {
                sbMusicSeek.progress = 0
                tvCurrentTime.text = "00:00"
                item.progress = 0
                ivAudioStatus.setImageResource(R.drawable.ic_audio_off)
            }
            200 -> {
                sbMusicSeek.progress = item.progress
                tvCurrentTime.text = DateUtils.formatDurationTime(item.progress.toLong())
                ivAudioStatus.setImageResource(R.drawable.ic_audio_on)

            }
            300 -> {
                sbMusicSeek.progress = item.progress
                tvCurrentTime.text = DateUtils.formatDurationTime(item.progress.toLong())
                ivAudioStatus.setImageResource(R.drawable.ic_audio_on)
            }
            400 -> {
                // The seek bar and current time show this item's saved progress.
                sbMusicSeek.progress = item.progress
                tvCurrentTime.text = DateUtils.formatDurationTime(item.progress.toLong())
                ivAudioStatus.setImageResource(R.drawable.ic_audio_off)

            }
            else -> {
            }
        }
    }

}
