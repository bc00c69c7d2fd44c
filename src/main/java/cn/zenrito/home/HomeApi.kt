/*
 * Collects the full URLs of the home screen endpoints, each made by appending a fixed path to
 * ApiHost.StaticParams.host. Because these are vals in an object, each string is built once, when
 * HomeApi is first used, so it keeps the host value that was set at that moment.
 */
package cn.zenrito.home

import cn.zenrito.http.ApiHost

object HomeApi {

    val CMS_BANNER_API = ApiHost.StaticParams.host + "/app/banner/queryList"

    val HOME_MENU_API = ApiHost.StaticParams.host + "/app/menu/queryList"

    //标签
    val CMS_TAGS_LIST_API = ApiHost.StaticParams.host + "/app/recommend/queryList"

    //推荐
    val CMS_RECOMMEND_API = ApiHost.StaticParams.host + "/app/video/queryAppRecommendList"

    //标签视频
    val CMS_TAGS_OTHER_LIST_API = ApiHost.StaticParams.host + "/app/video/queryAppList"

    /**
     * Unlike the other entries, this path sits under /mobile/cms rather than /app.
     */
    val CMS_FOLLOW_API = ApiHost.StaticParams.host + "/mobile/cms/follow/home/list"

    val FOCUS_VIDEO_LIST_API = ApiHost.StaticParams.host + "/app/video/queryAppFollowList"

    val COURSE_SELECTION_API = ApiHost.StaticParams.host + "/app/module/queryList"

    val LIVE_RECOMMEND_API = ApiHost.StaticParams.host + "/app/live/queryAppHomeRecommendList"

    val BBS_LOGIN_KEY = ApiHost.StaticParams.host + "/app/module/bbsLoginKey"

    val WALLET_REWARD_POINTS = ApiHost.StaticParams.host + "/app/wallet/reward/points"

    val CMS_CATEGORY_LIST_API = ApiHost.StaticParams.host + "/app/category/queryList"

    val EXPERT_STATUS_API = ApiHost.StaticParams.host + "/app/expert/status"
}
