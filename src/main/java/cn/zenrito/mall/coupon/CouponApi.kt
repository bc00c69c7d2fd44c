/*
 * Builds the coupon list and coupon receive endpoint URLs from ApiHost.host.
 */
package cn.zenrito.mall.coupon

import cn.zenrito.http.ApiHost

object CouponApi{
    val QUERY_COUPONS_LIST_API: String = ApiHost.host + "/app/coupons/list"
    
    val COUPONS_RECEIVE_API: String = ApiHost.host + "/app/coupons/receive"
}
