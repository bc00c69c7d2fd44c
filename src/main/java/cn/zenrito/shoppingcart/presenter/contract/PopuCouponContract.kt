/*
 * Links the coupon popup's view, which receives a list of CouponBean, to the presenter call that
 * asks for coupons matching a list of CouponParam.
 */
package cn.zenrito.shoppingcart.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.shoppingcart.presenter.bean.CouponBean
import cn.zenrito.shoppingcart.presenter.bean.CouponParam

object PopuCouponContract {
    interface View : BaseContract.BaseView {
        fun getCouponListSuc(couponLists: List<CouponBean>)
    }

    interface Present : BaseContract.BasePresent {
        fun getCouponList(params: List<CouponParam>)
    }


}
