package cn.zenrito.mall.recommend

import cn.zenrito.http.ApiHost

/**
 * desc   :推荐模块接口
 */
object RecommendApi {
    // 首页分类
    val CATEGORY_LIST_API: String = ApiHost.getHost() + "/app/category/queryList"
    // 精选专区 心情板块-心情显示
    val QUERY_MOODS_LIST_API: String = ApiHost.getHost() + "/app/goods/queryMoodsList"
    //预售测试接口
    val QUERY_GOODS_LIST_API: String = ApiHost.getHost() + "/app/goods/queryAppList"
    //Aapp读取预售商品信息列表
    val QUERY_APP_PRESE_API: String = ApiHost.getHost() + "/app/goods/queryAppPresellList"

}
