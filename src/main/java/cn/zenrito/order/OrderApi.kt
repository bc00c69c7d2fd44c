package cn.zenrito.order

import cn.zenrito.http.ApiHost

/**
 * desc   : order module url
 * 订单相关api
 */
object OrderApi {

    /**
     * 获取订单列表
     */
    val ORDER_LIST_API = ApiHost.host + "/app/order/page"
    /**
     * 获取售后订单列表
     */
    val RETURN_ORDER_LIST_API: String = ApiHost.host + "/app/order/return/page"
    /**
     * 创建支付
     */
    val CREAT_PAY_API:String = ApiHost.host+"/app/pay/createPay"
    //取消订单
    val CANCEL_ORDER_API:String = ApiHost.host+"/app/order/cancel"
    //确认收货
    val RECEIVE_GOODS_API:String = ApiHost.host+"/app/order/receiveGoods"
    //订单详情接口
    val ORDER_DETIAL_API:String = ApiHost.host+"/app/order/getDetail"
    //获取评价接口
    val COMMENT_DETIAL_API:String = ApiHost.host+"/app/order/getComment"
    //修改评价
    val COMMENT_UPDATA_API:String = ApiHost.host+"/app/order/comment"
    //加入购物车
    val ADD_CART_API:String = ApiHost.host+"/app/trolley/saveBatch"
    //获取地址详情
    val ADDRESS_DETIAL_API:String = ApiHost.host+"/app/address/queryDetail"
    //更新地址
    val ADDRESS_EDIT_API:String = ApiHost.host+"/app/address/updateAddress"
    //地区列表
    val AREA_LIST_API:String = ApiHost.host+"/app/area/getArea"
    //更新订单
    val UPDATE_ORDER_API:String = ApiHost.host+"/app/order/update"
    //售后申请
    val RETURN_APPLY_API:String=ApiHost.host+"/app/order/return/apply"
    //删除单笔订单
    val DELETE_ORDER_API:String = ApiHost.host+"/app/order/delete"
    //批量删除订单
    val DELETE_BATCH_ORDER_API:String = ApiHost.host+"/app/order/delete/batch"

}
