/*
 * Holds the full endpoint URLs for listing and batch-deleting browsing history of goods, videos
 * and courses, each built by appending a path to ApiHost.getHost().
 */
package cn.zenrito.mine.history

import cn.zenrito.http.ApiHost

object HistoryApi {
    /**
     * Kotlin initialises these values once, on first access to the object, so a later change to
     * the host is not picked up.
     */
    val HISTORY_GOODS_API = ApiHost.getHost() + "/app/goods/queryAppPvList"

    val HISTORY_VIDEO_API = ApiHost.getHost() + "/app/video/queryAppPvList"

    val HISTORY_COURSE_API = ApiHost.getHost() + "/app/course/queryAppPvList"

    val DELETE_COURSE_API = ApiHost.getHost() + "/app/course/batchDeletePv"

    val DELETE_GOODS_API = ApiHost.getHost() + "/app/goods/batchDeletePv"

    val DELETE_VIDEO_API = ApiHost.getHost() + "/app/video/batchDeletePv"
}
