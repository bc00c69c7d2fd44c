/*
 * Holds the activity-list endpoint, built on the shared API host.
 */
package cn.zenrito.activity

import cn.zenrito.http.ApiHost

object HotActivityApi {
    /**
     * 活动列表 api
     */
    val FIND_RECOMMEND_VIDEO_LIST_API = ApiHost.host + "/app/activity/queryList"

}
