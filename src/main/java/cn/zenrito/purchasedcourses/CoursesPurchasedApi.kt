/*
 * Holds the purchased-courses endpoints as full URLs, each built by appending a path to
 * ApiHost.getHost() once, when the object is first used.
 */
package cn.zenrito.purchasedcourses

import cn.zenrito.http.ApiHost

object CoursesPurchasedApi {

    /**
     *
     * 课程启页面分类查询
     */
    val CMS_CATEGORY_LIST_API = ApiHost.getHost()  + "/app/category/queryList"
    /**
     *
     * 获取我的购买课程列表
     */
    val MY_COURSE_LIST_API = ApiHost.getHost() + "/app/order/myCourse"

    /**
     *
     * 获取课程推荐列表
     */
    val CMS_CLASS_RECOMMEND_LIST_API = ApiHost.getHost()  + "/app/course/queryAppRecommendList"

    /**
     *
     * 单个删除课程
     */
    val CMS_CLASS_DELETE_API = ApiHost.getHost()  + "/app/order/myCourse/delete"

}
