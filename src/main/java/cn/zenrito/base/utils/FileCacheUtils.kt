package cn.zenrito.base.utils

import cn.zenrito.BaseApplication
import java.io.File

/**
 * The app's cache folders: their size as text, and clearing them.
 */
object FileCacheUtils {
    /** Empties the internal and external cache folders (the folders stay). */
    fun clearAllCache() {
        val context = BaseApplication.context
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /** The size of a file or folder, as "0K", "12.5K", "3.2M" or "1.1G". */
    fun getCacheSize(file: File): String {
        val size = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }.toDouble()
        val kb = size / 1024
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format("%.1fK", kb)
            kb < 1024 * 1024 -> String.format("%.1fM", kb / 1024)
            else -> String.format("%.1fG", kb / 1024 / 1024)
        }
    }
}
