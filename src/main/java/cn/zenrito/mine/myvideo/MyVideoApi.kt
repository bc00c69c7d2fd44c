/*
 * Holds endpoint URLs for the category list, the video and course lists, and batch deletes of
 * videos and courses. Each is built once, at object initialisation, by appending a path to
 * ApiHost.host.
 */
package cn.zenrito.mine.myvideo

import cn.zenrito.http.ApiHost

object MyVideoApi {

    /**
     * CMS分类接口
     */
    val CMS_CATEGORY_LIST_API: String = ApiHost.host + "/app/category/queryList"

    /**
     * 我的视频列表
     */
    val MY_VIDEO_LIST_API: String = ApiHost.host + "/app/video/listByExpert"

    /**
     * 删除我的视频列表
     */
    val DELETE_MY_VIDEO_LIST_API: String = ApiHost.host + "/app/video/batchDeleteVideo"


    /**
     * 我的课程列表
     */
    val MY_COURSE_LIST_API: String = ApiHost.host + "/app/course/listByExpert"

    /**
     * 删除我的课程列表
     */
    val DELETE_MY_COURSE_LIST_API: String = ApiHost.host + "/app/course/batchDeleteCourse"


}
