package cn.zenrito.base.utils

import android.content.Context

/**
 * Files shared with other apps.
 */
object FileHelperUtils {
    /** The authority of the app's FileProvider. */
    fun getFileProvider(context: Context): String = context.packageName + ".fileprovider"
}
