/*
 * Appends category and expert list paths to ApiHost.StaticParams.host once, at object
 * initialization.
 */
package cn.zenrito.industryexpert

import cn.zenrito.http.ApiHost

object IndustryExpertApi {
    val CMS_CATEGORY_LIST_API = ApiHost.StaticParams.host + "/app/category/queryList"
    val EXPERT_QUERYLIST_API = ApiHost.StaticParams.host + "/app/expert/queryList"
}
