/*
 * Holds the endpoint URLs for saving videos, saving courses and querying categories, each built by
 * appending a path to ApiHost.host. The URLs are computed once, when the object is first accessed.
 */
package cn.zenrito.publishvideo

import cn.zenrito.http.ApiHost

object PublishApi {
    val EXPERT_PUBLISH_VIDEO_API = ApiHost.host + "/app/video/saveVideo"
    val EXPERT_PUBLISH_COURSE_API = ApiHost.host + "/app/course/saveCourse"
    val QUERY_LIST_API = ApiHost.host + "/app/category/queryList"
}
