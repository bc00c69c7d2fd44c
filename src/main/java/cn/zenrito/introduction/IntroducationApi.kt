/*
 * Builds the order-creation and payment URLs from the shared API host plus fixed paths.
 */
package cn.zenrito.introduction

import cn.zenrito.http.ApiHost

/**
 * 功能：课程相关API接口
 */
object IntroducationApi {

    val CREAT_ORDER_API = ApiHost.host + "/app/order/save"//创建订单api
    val CREAT_PAY_API = ApiHost.host + "/app/pay/createPay"//创建支付api
}
