package cn.zenrito.utils

import cn.zenrito.BaseApplication

/**
 * Drawables looked up by name (the icon names of the grids' string arrays).
 */
object ImageUtils {
    /** The drawable's id, or 0 when the app has none of that name. */
    fun getResourceId(name: String): Int {
        val context = BaseApplication.context
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
