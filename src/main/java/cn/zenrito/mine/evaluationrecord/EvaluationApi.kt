/*
 * Joins the shared API host with fixed paths for listing and deleting comments.
 */
package cn.zenrito.mine.evaluationrecord

import cn.zenrito.http.ApiHost

object EvaluationApi {

    val EVALUATION_CENTER_API = ApiHost.host + "/app/goods/queryCommentList"//评价中心（queryCommentList）
    val DELETE_COMMENT_API = ApiHost.host + "/app/video/deleteComment"//删除评论

}
