/*
 * Builds the two recommendation endpoint URLs by appending fixed paths to ApiHost.host when the
 * object is first accessed.
 */
package cn.zenrito.recommend

import cn.zenrito.http.ApiHost

object RecommendAapi {
    /**
     *短视频
     */
    val FIND_RECOMMEND_VIDEO_LIST_API = ApiHost.host + "/app/video/queryAppRecommendList"

    /**
     * 获取直播数据
     */
    val FIND_RECOMMEND_LIVE_LIST_API = ApiHost.host + "/app/live/queryAppRecommendList";

}
