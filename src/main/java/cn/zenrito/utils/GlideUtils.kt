/*
 * Wraps Glide for the app's image loading. The ImageView loaders share one drawable as
 * placeholder, error and fallback, and apply a scale mode before loading. The blur loader sets the
 * blurred image as a view background. downloadImage saves a splash image to a file and records its
 * path and version in MMKV.
 */
package cn.zenrito.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.zenrito.BaseApplication
import cn.zenrito.base.utils.glide.GlideBlurTransformation
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class GlideUtils {
    companion object {
        /**
         * A null context or null url loads nothing; the request is bound to the application
         * context, so it is not cancelled when the calling screen stops.
         */
        fun loadUrl(context: Context?, view: ImageView, url: String?, def: Int) {
            url ?: return
            context?.apply {
                Glide.with(applicationContext)
                    .load(url)
                    .placeholder(def)
                    .error(def)
                    .fallback(def)
                    .centerCrop()
                    .into(view)
            }
        }

        /**
         * Binds the request to the view's own lifecycle; a null url returns before any request,
         * leaving the current image in place.
         */
        fun loadUrl(view: ImageView, url: String?, def: Int) {
            url ?: return
            val with = Glide.with(view)
                .load(url)
                .placeholder(def)
                .error(def)
                .fallback(def)
                .centerCrop()
            with.into(view)
        }
        /**
         * centerInside scales the image down to fit the view without cropping; the drawable covers
         * loading and failure.
         */
        fun loadFitxyUrl(view: ImageView, url: String?, def: Int) {
            url ?: return
            val with = Glide.with(view)
                .load(url)
                .placeholder(def)
                .error(def)
                .centerInside()
                .fallback(def)
            with.into(view)
        }
        /**
         * Uses the same settings as loadFitxyUrl: centerInside with the default drawable.
         */
        fun loadDefCropUrl(view: ImageView, url: String?, def: Int) {
            url ?: return
            val with = Glide.with(view)
                .load(url)
                .placeholder(def)
                .error(def)
                .centerInside()
                .fallback(def)
            with.into(view)
        }
        /**
         * Has no null check and no placeholder, and the blur transformation is built with the
         * application context.
         */
        fun loadGaussianBlurUrl(view: ImageView, url: String?) {
            Glide.with(view)
                .load(url)
                .apply(
                    RequestOptions.bitmapTransform(
                        GlideBlurTransformation(BaseApplication.context)
                    )
                )
                .into(object : ViewTarget<ImageView, Drawable>(view) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The result goes to the view's background, not its image drawable;
                        // resource.current gives the drawable's current state.
                        view.background = resource.current
                    }
                })
        }

        /**
         * 启动页图片
         */
        fun downloadImage(url: String?, mmkey: String, version: String) {
            // Null or empty urls return early, so the stored path and version stay as they were.
            url ?: return
            if (url.isEmpty()) return
            // The previous path is read before the download starts, so it can be compared with the
            // new file once the download finishes.
            val oldPath = MMKvManager.getString(mmkey)
            // downloadOnly with preload fetches the image to a local file without a display
            // target; the listener receives that file.
            Glide.with(BaseApplication.instance)
                .downloadOnly()
                .load(url)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide run its normal failure handling; nothing is
                        // written to MMKV.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Deletes the previous splash file only if it is non-empty, differs from
                        // the new path and still exists.
                        oldPath?.apply {
                            if (!this.isEmpty() && this != resource?.absolutePath) {
                                val file = File(this)
                                if (file.exists()) {
                                    file.delete()
                                }
                            }
                        }
                        // The new path is written first and the version after it, so the version
                        // key changes only after a successful download.
                        MMKvManager.putString(mmkey, resource?.absolutePath!!)
                        MMKvManager.putString(Key.AppSysKey.SPLASH_VERSION_KEY, version)
                        // Returning true tells Glide the result is handled, so no target is
                        // notified.
                        return true
                    }
                })
                .preload()

        }
    }
}
