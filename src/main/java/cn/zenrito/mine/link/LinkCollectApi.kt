/*
 * Endpoint URLs, each built by appending a path to ApiHost.ad_host.host once, when the object is
 * first accessed, so later host changes are not picked up.
 */
package cn.zenrito.mine.link

import cn.zenrito.http.ApiHost

object LinkCollectApi {
    val LINK_LIST_API: String = ApiHost.ad_host.host + "/app/video/queryLikeVideoList"//点赞视频列表
    val COLLECT_LIST_API: String = ApiHost.ad_host.host + "/app/video/queryCollectVideoList"//收藏视频列表
    val DELETE_LIKE_VIDEO_API: String = ApiHost.ad_host.host + "/app/video/batchDeleteLike"//批量删除我的点赞
    val DELETE_COLLECT_VIDEO_API: String = ApiHost.ad_host.host + "/app/video/batchDeleteCollect"//批量删除我的收藏
    val CMS_CATEGORY_LIST_API: String = ApiHost.ad_host.host + "/app/category/queryList"

}
