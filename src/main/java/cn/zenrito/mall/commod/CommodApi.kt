/*
 * Full endpoint URLs for goods detail, comments, addresses and recommendations, each built by
 * appending a path to ApiHost.host.
 */
package cn.zenrito.mall.commod

import cn.zenrito.http.ApiHost

object CommodApi {
    val GOODS_DETIAL_API = ApiHost.host + "/app/goods/queryDetail"
    val GOODS_COMMENT_LIST_API = ApiHost.host + "/app/goods/queryCommentList"
    val GOODS_COMMENT_DETIAL_API = ApiHost.host + "/app/order/getComment"
    val ADDRESS_LIST_API = ApiHost.host + "/app/address/queryList"
    val RECOMMEND_LIST_API = ApiHost.host + "/app/goods/queryAppRecommendList"
}
