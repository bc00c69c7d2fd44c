/*
 * Collects the live detail endpoint URLs, each a fixed path appended to ApiHost.getHost(); as vals
 * of an object they are computed once, on first access, so a later host change does not reach
 * them.
 */
package cn.zenrito.live.detial

import cn.zenrito.http.ApiHost

object DetialApi {
    /**
     * 直播 h5 详情
     */
    val LIVE_DETIAL_H5_API = ApiHost.getHost() + "/app/live/h5/queryDetail"

    /**
     * 直播详情
     */
    val LIVE_DETIAL_API = ApiHost.getHost() + "/app/live/queryDetail"

    /**
     * 直播点赞
     */
    val LIVE_LIKE_API = ApiHost.getHost() + "/app/live/changeLike"

    /**
     * 关注
     */
    val FOCUS_ACTION_API = ApiHost.getHost() + "/app/fans/focus"

    /**
     * 播放结束统计数据
     */
    val LIVE_COUNT_API = ApiHost.getHost() + "/app/live/queryStats"
}
