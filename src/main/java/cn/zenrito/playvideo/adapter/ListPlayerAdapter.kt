/*
 * Holds a list of video data beans and shows each one in a row inflated from item_play_video with
 * a VideoPlayerItemHolder. The index in currentItem marks the row that should play: when that row
 * is bound, the adapter remembers its holder, starts playback, requests its history and hides the
 * goods view once playback passes ten seconds. setNewList replaces the data and chooses the
 * playing index, addAllStart prepends and resets it to 0, and addAll appends.
 */
package cn.zenrito.playvideo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.playvideo.adapter.viewholder.VideoPlayerItemHolder
import cn.zenrito.playvideo.presenter.model.VideoListModel
import cn.zenrito.shortvideo.R

class ListPlayerAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 数据
     */
    private val mItemDataList = mutableListOf<VideoListModel.DataBean>()

    /**
     * 当前需要播放的 section
     */
    private var currentItem = -1

    /**
     * 当前播放的 holder
     */
    var recyclerItemViewHolder: VideoPlayerItemHolder? = null

    /**
     * 替换数据并设置当前播放位置
     */
    fun setNewList(videoList: List<VideoListModel.DataBean>, currentItem: Int) {
        // Empty input returns early, so the current list, the play index and the shown rows stay
        // as they were.
        if (videoList.isEmpty())
            return
        mItemDataList.clear()
        mItemDataList.addAll(videoList)
        this.currentItem = currentItem
        notifyDataSetChanged()
    }

    fun addAll(videoList: List<VideoListModel.DataBean>) {
        if (videoList.isEmpty())
            return
        // Appending leaves the indices of existing items unchanged, so currentItem still points at
        // the same video.
        mItemDataList.addAll(videoList)
    }

    fun addAllStart(videoList: List<VideoListModel.DataBean>) {
        if (videoList.isEmpty())
            return
        mItemDataList.addAll(0, videoList)
        // Prepending shifts every old index up by videoList.size, so the play position moves to 0
        // and the first prepended item is the one that plays.
        currentItem = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_play_video, parent, false)
        return VideoPlayerItemHolder(mContext, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a VideoPlayerItemHolder, so this cast
        // holds.
        holder as VideoPlayerItemHolder
        holder.recyclerBaseAdapter = this
        // 绑定数据
        holder.onBind(position, mItemDataList[position])
        // check 是否需要播放
        if (position == currentItem) {
            // Kept so code outside the adapter can reach the row that is playing.
            recyclerItemViewHolder = holder
            // 播放视频
            holder.player?.startPlayLogic()
            // 请求播放历史记录
            holder.history()
            // 播放超过 10s 后隐藏 goodsView
            holder.player?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                if (currentPosition >= 10 * 1000) {
                    // 隐藏 goodsView
                    holder.setGoodsGone()
                }
            }
        }
    }

    override fun getItemCount() = mItemDataList.size
}
