/*
 * Draws one cell of a review's media strip. A mediaType of 1 means a video, and any other value is
 * drawn as a picture. A video cell shows a play icon that routes to the single-video player with
 * its URL, and Glide takes the cell's thumbnail from a frame of the video. A picture cell loads
 * its URL through the holder with a store placeholder.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context
import android.widget.ImageView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.presenter.model.MediaListModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class EvaluationImageAdapter (context: Context) : BaseAdapter<MediaListModel.Media, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_evaluation_image
    }

    /**
     * Using mediaType as the view type keeps videos and pictures in separate recycling pools,
     * although onBindLayout returns the same layout for both.
     */
    override fun getItemViewType(position: Int): Int {
        return (getListData()[position] as MediaListModel.Media).mediaType
    }

    override fun onBindItem(holder: BaseViewHolder, item: MediaListModel.Media, positon: Int) {
        holder.setGone(R.id.imv_play_video, item.mediaType == 1)
        // The listener is attached on every bind, even for pictures. The mediaType check stops it
        // from navigating for a picture cell.
        holder.getView<ImageView>(R.id.imv_play_video)?.setOnClickListener {
            if (clickControl(it) && item.mediaType == 1) {
                ARouter.getInstance().build("/singlevideo/player").withString("videoUrl", item.mediaUrls).navigation()
            }
        }
        if (item.mediaType == 1) {
            val imageV = holder.getView<ImageView>(R.id.imv_evaluation_image)
            imageV?.let {
                // frame(2000) asks Glide for the video frame at 2000 microseconds as the
                // thumbnail, center-cropped to fill the view.
                val options = RequestOptions().frame(2000).centerCrop()
                Glide.with(mContext)
                        .setDefaultRequestOptions(options)
                        .load(item.mediaUrls)//设置视频路径
                        .into(imageV)
            }
        } else {
            holder.setImageUrl(R.id.imv_evaluation_image, item.mediaUrls, R.drawable.ic_store_def)
        }
    }
}
