/*
 * Blurs a bitmap for Glide by shrinking it and scaling it back up with filtering, which smears
 * detail across pixel blocks.
 */
package cn.zenrito.base.utils.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image by scaling it down to an eighth and back up with filtering.
 */
class GlideBlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division, so a 100x60 image shrinks to 12x7; maxOf keeps each side at least 1
        // pixel for images under 8 wide or high.
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / 8), maxOf(1, toTransform.height / 8), true)
        // The result takes the source's own size, not outWidth by outHeight.
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every instance writes only the class name, so they share one cache key.
        messageDigest.update(javaClass.name.toByteArray())
    }
}
