package cn.zenrito.base.utils

import android.content.res.Resources

/**
 * Screen measures.
 */
object FrescoUtils {
    /** The height of the status bar in pixels, 0 where the system gives none. */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** dp to whole pixels at the screen's density, rounded. */
    fun dip2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
