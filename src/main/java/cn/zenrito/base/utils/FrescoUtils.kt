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
}
