/*
 * Shows one full-size image per HomeBannerModel in a banner carousel. onCreateHolder builds a bare
 * ImageView in code, with no layout inflation, and wraps it in ImageHolder. onBindView then passes
 * that view to GlideUtils with the model's cover URL.
 */
package cn.zenrito.home.adapter

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.HomeBannerModel
import cn.zenrito.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeBannerAdapter(imageUrls: List<HomeBannerModel>):BannerAdapter<HomeBannerModel, HomeBannerAdapter.ImageHolder>(imageUrls){

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val context = parent!!.context
        val imageView = ImageView(context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Rounded corners from BannerUtils are set only on API 21 and above, so older devices keep
        // square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 20f)
        }
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, data: HomeBannerModel?, position: Int, size: Int) {
        // A null data gives a null URL, and ic_banner_def is passed along as the default drawable.
        GlideUtils.loadUrl(holder!!.imageView, data?.coverUrl, R.drawable.ic_banner_def)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always makes an ImageView the holder's root view.
         */
        var imageView: ImageView = view as ImageView
    }
}
