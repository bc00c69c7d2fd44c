package cn.zenrito.courseplayer

import cn.zenrito.http.ApiHost

/**
 * Each URL is concatenated once, when this object is first used, so later changes to ApiHost.host
 * do not reach these values.
 */
object CoursePlayerApi {

    // region - 获取课程详情 -
    val GET_COURSE_DETIAL_API = ApiHost.host + "/app/course/queryDetail"
    // endregion

    // region - 获取评论详情列表 -
    val GET_COURSE_COMMENT_LIST_API = ApiHost.host + "/app/course/queryCommentList"
    // endregion

    // region - 删除评论 -
    val DELETE_COMMENT_API = ApiHost.host + "/app/course/deleteComment"
    // endregion

    // region - 保存评论 -
    val SAVE_COMMENT_API = ApiHost.host + "/app/course/saveComment"
    // endregion

    // region - 保存点赞/取消点赞 -
    val SAVE_COURSE_LIKE_API = ApiHost.host + "/app/course/changeLike"
    // endregion

    // region - 保存收藏/取消收藏 -
    val SAVE_COURSE_COLLECT_API = ApiHost.host + "/app/course/changeCollect"
    // endregion

    // region - 获取课程推荐列表 -
    val CMS_CLASS_RECOMMEND_LIST_API = ApiHost.host + "/app/course/queryAppRecommendList"
    // endregion
}
