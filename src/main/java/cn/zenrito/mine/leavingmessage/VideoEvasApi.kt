/*
 * Holds two comment endpoint URLs, each built once from ApiHost.host plus a path.
 */
package cn.zenrito.mine.leavingmessage

import cn.zenrito.http.ApiHost

/**
 * @Title: VideoEvasApi
 */
object VideoEvasApi {
    val VIDEO_EVAS_API = ApiHost.host + "/app/video/queryCommentList"
    val DELETE_EVAS_API = ApiHost.host + "/app/video/deleteComment"
}
