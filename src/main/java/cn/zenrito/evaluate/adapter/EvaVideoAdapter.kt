/*
 * Binds an evaluation's media items into list cells. Type 1 items load their URL as an image with
 * a default placeholder. Every other type gets a Glide video-frame thumbnail and two click
 * listeners. Only type 2 items open the single video player route, passing the URL as videoUrl.
 */
package cn.zenrito.evaluate.adapter

import android.content.Context
import android.widget.ImageView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.evaluate.presenter.model.MediaModel
import cn.zenrito.order.R

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class EvaVideoAdapter(context: Context) : BaseAdapter<MediaModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_video_eva
    }

    override fun onBindItem(
        holder: BaseViewHolder,
        item: MediaModel,
        positon: Int
    ) {
        // Keeps each holder out of recycling, so one row's listeners and thumbnail are not reused
        // for another item.
        holder.setIsRecyclable(false)
        holder.setGone(R.id.imv_play_video, item.type == 2)
        if (item.type == 1) {
            holder.setImageUrl(R.id.imv_eva, item.mediaUrl, R.drawable.ic_doctor_def_head)
        } else {
            // Non-image items get a video frame: RequestOptions().frame(2000) asks Glide for the
            // frame at 2000 microseconds, center-cropped into imv_eva.
            val view = holder.getView<ImageView>(R.id.imv_play_video)
            val view1 = holder.getView<ImageView>(R.id.imv_eva)
            //载入Glide
            Glide.with(mContext).setDefaultRequestOptions(RequestOptions().frame(2000).centerCrop()).load(item.mediaUrl)
                    .into(view1)
            // The play icon and the thumbnail both start the player once clickControl lets the tap
            // through; a non-image item whose type is not 2 does nothing on click.
            view.setOnClickListener {
                //播放视频
                if (clickControl(view) && item.type == 2) {
                    ARouter.getInstance().build("/singlevideo/player")
                        .withString("videoUrl", item.mediaUrl)
                        .navigation()
                }
            }
            view1.setOnClickListener {
                //播放视频
                if (clickControl(view) && item.type == 2) {
                    ARouter.getInstance().build("/singlevideo/player")
                        .withString("videoUrl", item.mediaUrl)
                        .navigation()
                }
            }
        }
    }
}
