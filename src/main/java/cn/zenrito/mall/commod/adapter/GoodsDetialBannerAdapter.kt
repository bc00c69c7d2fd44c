/*
 * Feeds a banner with image URLs. Each page is a full-size, center-cropped ImageView built in
 * code, and its URL is loaded through GlideUtils with a default banner drawable.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.mall.R
import cn.zenrito.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter

class GoodsDetialBannerAdapter(imageUrls: List<String>) : BannerAdapter<String, GoodsDetialBannerAdapter.ImageHolder>(imageUrls) {
    private var context: Context? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // The context comes from the first parent seen and is reused for every later holder.
        if (context == null) {
            context = parent?.context
        }
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        // The holder is asserted non-null. A null URL is passed on to GlideUtils unchanged.
        GlideUtils.loadUrl(holder!!.imageView,data,R.drawable.ic_banner_def)
    }

    /**
     * Looks up a drawable by name in this app's package. getIdentifier returns 0 when no drawable
     * has that name.
     */
    fun getResourceId(context: Context, imageName: String?): Int {
        return context.resources.getIdentifier(imageName, "drawable", context.packageName)
    }

    class ImageHolder(_view: View) : RecyclerView.ViewHolder(_view) {
        /**
         * The cast holds because onCreateHolder only ever creates ImageViews.
         */
        var imageView = _view as ImageView
    }

}
