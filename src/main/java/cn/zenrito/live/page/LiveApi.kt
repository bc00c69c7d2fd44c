/*
 * Holds endpoint URLs for the live pages, each built by appending a path to
 * ApiHost.StaticParams.host. Because these are val properties of an object, each is computed once,
 * when LiveApi is first accessed, from the host value at that moment.
 */
package cn.zenrito.live.page

import cn.zenrito.http.ApiHost

object LiveApi {
    /**
     * 专家审核状态
     */
    val EXPERT_STATUS_API = ApiHost.StaticParams.host + "/app/expert/status"

    /**
     * 获取影片分类
     */
    val CMS_CATEGORY_LIST_API = ApiHost.StaticParams.host + "/app/category/queryList"

    /**
     * 获取推荐视频列表
     */
    val FIND_RECOMMEND_VIDEO_LIST_API = ApiHost.StaticParams.host + "/app/live/queryAppRecommendList"

    /**
     * 获取全部视频
     */
    val FIND_VIDEO_LIST_API = ApiHost.StaticParams.host + "/app/live/queryAppList"

    /**
     * 关注用户
     */
    val CMS_FOLLOW_API = ApiHost.StaticParams.host + "/mobile/cms/follow/list"

    /**
     * 获取关注视频的用户
     */
    val FIND_FOCUS_VIDEO_LIST_API = ApiHost.StaticParams.host + "/mobile/cms/follow/list"

    /**
     * 获取关注视频列表
     */
    val FOCUS_VIDEO_LIST_API = ApiHost.StaticParams.host + "/app/live/queryAppFollowList"
}
