/*
 * URLs for the category endpoints, each built on the StaticParams_2 host.
 */
package cn.zenrito.mall.category

import cn.zenrito.http.ApiHost

object CategoryApi {
    val QUERY_LIST_API = ApiHost.StaticParams_2.host + "/app/category/queryList" // 商品分类表单
    val QUERY_GOODS_LIST_API =
        ApiHost.StaticParams_2.host + "/app/goods/queryAppList" //二级类目页面获取商品列表
}
