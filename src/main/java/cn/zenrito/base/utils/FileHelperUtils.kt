package cn.zenrito.base.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Files shared with other apps.
 */
object FileHelperUtils {
    /** The authority of the app's FileProvider. */
    fun getFileProvider(context: Context): String = context.packageName + ".fileprovider"

    /**
     * The path of a picked file: a file: URI's own path; for a content: URI, a copy in the cache folder
     * under the file's display name, since another app's provider gives no path the app may read.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked"
        val copy = File(context.cacheDir, name.substringAfterLast('/'))
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }
}
