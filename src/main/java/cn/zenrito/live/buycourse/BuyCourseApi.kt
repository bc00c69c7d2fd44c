/*
 * Holds the endpoint URLs for purchased and liked live videos, each built by adding a path to
 * ApiHost.host when the object is first accessed.
 */
package cn.zenrito.live.buycourse

import cn.zenrito.http.ApiHost

object BuyCourseApi {
    val CMS_CATEGORY_LIST_API = ApiHost.host + "/app/category/queryList" //CMS分类列表

    //    已购直播列表 / 删除已购直播
    val LIVE_BUY_LIST_API = ApiHost.host + "/app/order/myLive"
    val LIVE_REMOVE_BUY_LIST_API = ApiHost.host + "/app/order/myLive/delete"

    val LIVE_LIKE_LIST_API = ApiHost.host + "/app/live/queryLikeLiveList" //我的视频（直播）收藏列表
    val LIVE_REMOVE_LIKE_API = ApiHost.host + "/app/live/batchDeleteLike" //取消直播视频收藏
}
