/*
 * Builds the full endpoint URLs this package requests, each by appending a fixed path to
 * ApiHost.host when the top-level properties are initialised.
 */
package cn.zenrito.mine.personalpage

import cn.zenrito.http.ApiHost

val QUERY_VIDEO_LIST_API = ApiHost.host + "/app/video/queryAppList"

val QUERY_COURSE_LIST_API = ApiHost.host + "/app/course/queryAppList"

val FIND_VIDEO_LIST_API = ApiHost.host + "/app/live/queryAppList"

val GIT_USER_INFO = ApiHost.host + "/app/user/getById"

val GIT_EXPERT_INFO = ApiHost.host + "/app/expert/info"

val FOCUS_ACTION_API = ApiHost.host + "/app/fans/focus"
