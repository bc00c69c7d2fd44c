/*
 * Feeds BannerModel items to the youth banner widget. onCreateHolder builds a full-size,
 * center-cropped ImageView for each page, and onBindView loads the item's coverUrl into it through
 * GlideUtils, with ic_banner_def as the default image.
 */
package cn.zenrito.mall.home.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.mall.R
import cn.zenrito.mall.home.presenter.model.BannerModel
import cn.zenrito.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class MallBannerAdapter(imageUrls: List<BannerModel>) : BannerAdapter<BannerModel, MallBannerAdapter.ImageHolder>(
    imageUrls
){
    /**
     * Taken from the first parent seen in onCreateHolder and reused for every later ImageView.
     */
    private var context: Context? = null
    override fun onBindView(holder: ImageHolder?, data: BannerModel?, position: Int, size: Int) {
        GlideUtils.loadUrl(holder!!.imageView,data?.coverUrl,R.drawable.ic_banner_def)
    }
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            if (context == null) {
                context = parent?.context
            }
            return ImageHolder(ImageView(context).apply {
                // -1 is MATCH_PARENT, so each page fills the banner in both directions.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.CENTER_CROP

                //Android 5.0 及以上设置圆角
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BannerUtils.setBannerRound(this, 20f)
                }
            })
        }

    /**
     * Built only by onCreateHolder, always with an ImageView, which the cast in init relies on.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view as ImageView
        }
    }
}
