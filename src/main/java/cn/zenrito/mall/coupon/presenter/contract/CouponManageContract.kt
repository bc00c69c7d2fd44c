/*
 * Declares the two interfaces that link the coupon list screen to its presenter: the presenter
 * loads pages and receives coupons, and reports success through the View callbacks.
 */
package cn.zenrito.mall.coupon.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.coupon.presenter.CouponListBean

/**
 * @Description：优惠券列表
 */

object CouponManageContract {

    interface View : BaseContract.BaseView {
        fun getCouponListSuc(couponListBeans: CouponListBean, pageNumber: Int)

        fun receiveCouponSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun getCouponList(pageNumber: Int, scope: Int?)

        fun receiveCoupon(id: Int)

    }

}
