package cn.zenrito.buyhistory

import cn.zenrito.http.ApiHost

/**
 * The purchase history's requests: the goods categories, the caller's bought goods (order lines)
 * and adding one to the cart again.
 */
object BuyHistoryApi {
    val QUERY_LIST_API = ApiHost.host + "/app/category/queryList"

    val QUERY_GOODS_LIST_API = ApiHost.host + "/app/order/myGoods"

    val ADD_GOODS_CARD_API = ApiHost.host + "/app/trolley/save"
}
