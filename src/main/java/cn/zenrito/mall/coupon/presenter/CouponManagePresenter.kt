/*
 * Sends the coupon list and coupon receive requests for a CouponManageContract.View and hands each
 * reply back to that view. Both methods build request arguments with
 * HttpSimpleRxRequest.getHttpArgsBuild, pass them to the inherited doRequest along with the
 * expected payload class, and handle the reply in an HttpProcess callback. The view is reached
 * through mRefUI.get(), so a reply that arrives after the view is gone makes no call on it. A code
 * equal to HttpCode.code_200 counts as success. Any other code shows a toast and closes the
 * loading state, and a thrown error also closes the loading state.
 */
package cn.zenrito.mall.coupon.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.coupon.CouponApi
import cn.zenrito.mall.coupon.presenter.contract.CouponManageContract

/**
 * @Description：优惠券列表
 */

class CouponManagePresenter(view: CouponManageContract.View) : BasePresenter<CouponManageContract.View>(view), CouponManageContract.Present {

    /**
     * Requests one page of ten coupons for the given scope, and passes the page number back
     * unchanged with the list to getCouponListSuc.
     */
    override fun getCouponList(pageNumber: Int, scope: Int?) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(CouponApi.QUERY_COUPONS_LIST_API, false)
        // scope must be non-null here, because the !! throws before any argument after it is set
        // or any request is sent.
        build.setArgs("scope", scope!!)
        build.setArgs("size", 10)
        build.setArgs("page", pageNumber)
        doRequest(build, CouponListBean::class.java, object : HttpProcess<HttpResult<CouponListBean>>() {
            override fun onNext(t: HttpResult<CouponListBean>) {
                mRefUI.get()?.let {
                    if (t.code == HttpCode.code_200) {
                        // A 200 reply whose data field is null makes no call on the view at all.
                        t.data?.apply {
                            it.getCouponListSuc(this, pageNumber)
                        }
                    } else {
                        ToastHelper.showToast(t.msg)
                        it.closeLoading()
                    }
                }

            }

            // On a failed request the view only has its loading state closed, and no toast is
            // shown.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })

    }

    override fun receiveCoupon(id: Int) {
        // The coupon id goes into the URL's query string rather than through setArgs as in
        // getCouponList.
        val build = HttpSimpleRxRequest.getHttpArgsBuild(CouponApi.COUPONS_RECEIVE_API + "?id=" + id, false)
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(t: HttpResult<String>) {
                mRefUI.get()?.let {
                    if (t.code == HttpCode.code_200) {
                        it.receiveCouponSuc()
                        it.closeLoading()
                    } else {
                        // This failure toast uses t.error, while the list request shows t.msg.
                        ToastHelper.showToast(t.error)
                        it.closeLoading()
                    }

                }

            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

}
