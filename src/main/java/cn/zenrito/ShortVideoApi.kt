package cn.zenrito

import cn.zenrito.http.ApiHost

/**
 * 短视频api
 */
object ShortVideoApi {

    /**
     * 分类列表 api
     */
    val CMS_CATEGORY_LIST_API = ApiHost.host + "/app/category/queryList"

    /**
     * 关注列表 api
     */
    val CMS_FOLLOW_API = ApiHost.host + "/mobile/cms/follow/list"

    /**
     * 关注列表 api
     */
    val FIND_FOCUS_VIDEO_LIST_API = ApiHost.host + "/mobile/cms/follow/list"

    /**
     * 关注视频列表 api
     */
    val FOCUS_VIDEO_LIST_API = ApiHost.host + "/app/video/queryAppFollowList"

    /**
     * 推荐视频列表 api
     */
    val FIND_RECOMMEND_VIDEO_LIST_API = ApiHost.host + "/app/video/queryAppRecommendList"


    // 视频列表 接口名称
    val FIND_VIDEO_LIST_API = ApiHost.host + "/app/video/queryAppList"

    // 视频详情接口视频信息  接口名称
    val VIDEO_INFO_API = ApiHost.host + "/app/video/queryDetail"

    // 视频是否点赞
    val VIDEO_IS_LINK_API = ApiHost.host + "/app/video/isLike"

    // 视频是否收藏
    val VIDEO_IS_COLLECT_API = ApiHost.host + "/app/video/isCollect"

    // 视频浏览记录添加
    val VIDEO_HISTORY_API = ApiHost.host + "/mobile/cms/videoHistory/create"

    // 课堂列表
    val CMS_CLASS_LIST_API = ApiHost.host + "/app/course/queryAppList"

    // 课堂推荐列表
    val CMS_CLASS_RECOMMEND_LIST_API = ApiHost.host + "/app/course/queryAppRecommendList"

    // 课堂详情
    val CMS_CLASS_DETIAL_API = ApiHost.host + "/app/course/queryDetail"

    // 直播详情 h5
    val LIVE_DETIAL_H5_API = ApiHost.host + "/app/live/h5/queryDetail"

    // 直播详情 链接
    val LIVE_DETIAL_API = ApiHost.host + "/app/live/queryDetail"

    // 专家详情
    val EXPERT_DETIAL_API = ApiHost.host + "/app/expert/info"

    // 专家状态
    val EXPERT_STATUS_API = ApiHost.host + "/app/expert/status"

}
