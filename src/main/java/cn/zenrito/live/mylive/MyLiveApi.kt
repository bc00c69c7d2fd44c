/*
 * Holds the full URL used to fetch the video list.
 */
package cn.zenrito.live.mylive

import cn.zenrito.http.ApiHost

object MyLiveApi {
    /**
     * 获取视频列表
     */
    val FIND_VIDEO_LIST_API: String =
        ApiHost.StaticParams_2.host + "/app/live/queryAppList"
}
