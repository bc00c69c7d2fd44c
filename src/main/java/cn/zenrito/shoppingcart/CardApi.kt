/*
 * Builds the cart, goods-detail, order, payment, address and coupon endpoint URLs by appending
 * fixed paths to ApiHost.host. Each value is computed once, when the object is first initialised.
 */
package cn.zenrito.shoppingcart

import cn.zenrito.http.ApiHost

object CardApi {

    //购物车列表
     val CARD_LIST_API = ApiHost.host + "/app/trolley/list"

    //更新物品数量接口
    val GOODS_NUM_INCREASE_API = ApiHost.host + "/app/trolley/increaseNum"
    /**
     * Increase, decrease and direct update of a trolley item's quantity use three separate
     * endpoints.
     */
    val GOODS_NUM_DECREASE_API = ApiHost.host + "/app/trolley/decreaseNum"
    val UPDATE_NUM_API = ApiHost.host + "/app/trolley/updateNum"

    //购物车删除
    val GOODS_DELETE_API = ApiHost.host + "/app/trolley/delete"

    //商品详情
    val GOODS_DETIAL_API = ApiHost.host+"/app/goods/queryDetail"

    //创建订单
    val CREAT_ORDER_API = ApiHost.host+"/app/order/save"

    //创建支付
    val CREAT_PAY_API = ApiHost.host+"/app/pay/createPay"

    //地址列表
    val ADDRESS_LIST_API = ApiHost.host+"/app/address/queryList"

    //可用优惠券
    val COUPONS_AVAILABLE_API = ApiHost.host+"/app/coupons/available"
}
