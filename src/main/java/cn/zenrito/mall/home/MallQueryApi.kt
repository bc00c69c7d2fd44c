package cn.zenrito.mall.home

import cn.zenrito.http.ApiHost

/**
 * CMS : content management system
 */
object MallQueryApi {


    // 查询分类列表
    val QUERY_LIST_API = ApiHost.host + "/app/category/queryList"

    // 查询商品列表
    val QUERY_GOODS_LIST_API = ApiHost.host + "/app/goods/queryAppList"

    // 添加购物车
    val ADD_GOODS_CARD_API = ApiHost.host + "/app/trolley/save"

    // 查询CMS 轮播图
    val CMS_BANNER_API = ApiHost.host + "/app/banner/queryList"
    // 查询为你发现模块内容
    val FIND_GOODS_API = ApiHost.host + "/app/module/queryList"

}
