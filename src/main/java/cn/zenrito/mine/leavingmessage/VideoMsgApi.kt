/*
 * Holds the video message comment endpoints; the first two URLs equal those in VideoEvasApi,
 * joined by save and like endpoints.
 */
package cn.zenrito.mine.leavingmessage

import cn.zenrito.http.ApiHost

/**
 * @Title: VideoMsgApi
 */
object VideoMsgApi {
    val VIDEO_EVAS_API = ApiHost.host + "/app/video/queryCommentList"
    val DELETE_EVAS_API = ApiHost.host + "/app/video/deleteComment"
    val SAVE_EVAS_API = ApiHost.host + "/app/video/saveComment"
    val LIKE_COMMENT_API = ApiHost.host + "/app/video/changeCommentLike"
}
