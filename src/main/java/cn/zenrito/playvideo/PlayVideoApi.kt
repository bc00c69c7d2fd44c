/*
 * Holds the video and order endpoint URLs used by the playvideo screens, each built by prefixing
 * the host from ApiHost.getHost().
 */
package cn.zenrito.playvideo

import cn.zenrito.http.ApiHost

/**
 * The URLs are computed once, when this object is first accessed.
 */
object PlayVideoApi {
    val CREAT_ORDER_API = ApiHost.getHost() + "mobile/oms/OmsOrder/create"
    val LINK_API = ApiHost.getHost() + "/app/video/changeLike"
    val ADD_COLLECT_API = ApiHost.getHost() + "/app/video/changeCollect"
    val CMS_RECOMMEND_API = ApiHost.getHost() + "/app/video/queryAppRecommendList"
    val CMS_TAGS_OTHER_LIST_API = ApiHost.getHost() + "/app/video/queryAppList"
    //历史观看视频列表
    val HISTORY_VIDEO_API = ApiHost.getHost() + "/app/video/queryAppPvList"
}
