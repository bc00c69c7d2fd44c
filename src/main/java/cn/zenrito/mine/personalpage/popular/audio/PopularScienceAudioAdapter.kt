/*
 * Binds each PopularAudioModel to one row of a list of audio clips: avatar, name, title, hospital
 * level, clip name, date, play and like counts, like icon and a player strip. Counts of ten
 * thousand or more are shortened, and the clip duration is scaled by 1000 so the seek bar works in
 * milliseconds. The row's playback widgets are set from the item's numeric status. Clicks on the
 * play icon, like icon and avatar are registered through the holder for the caller to handle.
 */
package cn.zenrito.mine.personalpage.popular.audio

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.views.MySeekBar
import cn.zenrito.mine.R
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModel

class PopularScienceAudioAdapter(context: Context) : BaseAdapter<PopularAudioModel, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int = R.layout.item_mine_audio_popular_science // 每个item的布局

    override fun onBindItem(holder: BaseViewHolder, item: PopularAudioModel, positon: Int) {
        // A null userAvatarUrl still goes through Glide, which cancels the recycled row's pending
        // load and shows the default head drawable.
        holder.setImageUrl(R.id.imv_promote_head, item.userAvatarUrl, R.drawable.ic_doctor_def_head)
        // Null fields set empty text, so a recycled view does not keep its earlier text.
        if (item.userName != null) {
            holder.setText(R.id.tv_name, item.userName!!)

        } else holder.setText(R.id.tv_name, "")
        if (item.userTitle != null) {
            holder.setText(R.id.tv_identity, item.userTitle!!)
        } else holder.setText(R.id.tv_identity, "")
        if (item.name != null) {
            holder.setText(R.id.tv_content, item.name!!)
        } else holder.setText(R.id.tv_content, "")
        // Cleared first, so a recycled row does not keep the previous item's date.
        holder.setText(R.id.tv_time, "")
        if (item.creationDate != null) {
            try {
                if (item.creationDate!!.isNotEmpty()) {
                    // Only the text before the first space is shown, so "A B" shows "A"; a value
                    // with no space is shown whole, because split then returns one element.
                    val split = item.creationDate!!.split(" ")
                    holder.setText(R.id.tv_time, split[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //观看量
        if (item!!.visitCount >= 10000) {
            // Integer division drops the remainder: 25300 plays gives 2 and shows 播放2万+, while
            // 9999 is shown in full.
            val i = item!!.visitCount / 10000
            holder.setText(R.id.tv_play_count, "播放$i" + "万+")
        } else {
            holder.setText(R.id.tv_play_count, "播放" + item.visitCount)
        }
        //点赞量
        if (item!!.likeCount >= 10000) {
            // Same shortening as the play count: 10000 likes shows 1万+.
            val i = item!!.likeCount / 10000
            holder.setText(R.id.tv_like_count, "" + i + "万+")
        } else {
            holder.setText(R.id.tv_like_count, "" + item.likeCount)
        }
        //等级
        if (item!!.hospLevel == null || item!!.hospLevel!!.desc.isNullOrEmpty()) {
            // False is passed when there is no level text and true when there is, so the label is
            // shown only for a non-empty desc.
            holder.setGone(R.id.tv_level, false)
        } else {
            holder.setGone(R.id.tv_level, true)
            holder.setText(R.id.tv_level, item!!.hospLevel!!.desc)
        }

        //点赞状态
        if (item.isLike) {
            holder.setImageResource(R.id.iv_like, R.drawable.ic_like_select)
        } else {
            holder.setImageResource(R.id.iv_like, R.drawable.ic_like_normal)
        }

        val musicSeekBar = holder.getView(R.id.music_seek_bar) as MySeekBar
        val tvCurrentTime = holder.getView(R.id.tv_current_time) as TextView
        val ivAudioStatus = holder.getView(R.id.iv_audio_status) as ImageView
        // Duration is multiplied by 1000, so the total label, the seek bar max and the stored
        // progress share one millisecond scale; 95 gives a max of 95000.
        holder.setText(R.id.tv_total_duration, DateUtils.formatDurationTime((item.duration * 1000).toLong()))
        musicSeekBar.max = item.duration * 1000

        //点击事件
        holder.addOnClickListener(R.id.iv_audio_status)
        holder.addOnClickListener(R.id.iv_like)
        holder.addOnClickListener(R.id.imv_promote_head)

        // 播放状态
        when (item.status) {
            // Status 100 also writes zero back into item.progress, so binding a row changes the
            // model.
            100 -> {
                musicSeekBar.progress = 0
                tvCurrentTime.text = "00:00"
                item.progress = 0
                ivAudioStatus.setImageResource(R.drawable.ic_audio_off)
            }
            // Statuses 200 and 300 bind the same way: the stored progress goes to the seek bar and
            // the clock, with the on icon.
            200 -> {
                musicSeekBar.progress = item.progress
                tvCurrentTime.text = DateUtils.formatDurationTime(item.progress.toLong())
                ivAudioStatus.setImageResource(R.drawable.ic_audio_on)
            }
            300 -> {
                musicSeekBar.progress = item.progress
                tvCurrentTime.text = DateUtils.formatDurationTime(item.progress.toLong())
                ivAudioStatus.setImageResource(R.drawable.ic_audio_on)
            }
            // Status 400 sets only the icon, and any other status sets none of the three player
            // widgets.
            400 -> ivAudioStatus.setImageResource(R.drawable.ic_audio_off)
        }
    }

}
