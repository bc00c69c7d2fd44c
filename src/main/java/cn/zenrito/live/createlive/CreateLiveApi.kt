/*
 * Builds the live-module endpoint URLs once, each by appending a fixed path to ApiHost.host.
 */
package cn.zenrito.live.createlive

import cn.zenrito.http.ApiHost

object CreateLiveApi {
    //直播类型查询
    val CMS_CATEGORY_LIST_API = ApiHost.host + "/app/category/queryList"

    //保存直播
    val SAVE_LIVE_API = ApiHost.host + "/app/live/saveLive"

    //直播关播
    val CLOSE_LIVE_API = ApiHost.host + "/app/live/closeLive"
}
