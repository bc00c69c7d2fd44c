/*
 * Callback contract that receives the total size, the current size and an integer progress value.
 */
package cn.zenrito.okhttp.core.http.request

/**
 *@Description: 进度回调
 */
interface ProgressListener {
    fun onProgress(sum: Long, currentSize: Long, progress: Int)
}
