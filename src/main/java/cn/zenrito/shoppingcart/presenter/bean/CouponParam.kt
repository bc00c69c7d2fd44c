package cn.zenrito.shoppingcart.presenter.bean

/**
 * One goods line of the checkout, sent to /app/coupons/available to find the coupons that fit it.
 */
class CouponParam {
    var goodsId: Int = 0
    var count: Int = 0
    var specificaId: Int = 0
}
