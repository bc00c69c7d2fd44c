/*
 * Requests the coupons that can be used for a list of CouponParam and passes them to the popup
 * view. The params are sent under the "param" key. On a 200 response, the data string is parsed to
 * a JSON array, passed through unwrapNestedJson, serialized again and parsed into CouponBean
 * objects. A non-200 response shows the server message and closes loading, and an error only
 * closes loading. If the view reference has been cleared by the time a response arrives, the
 * response is ignored.
 */
package cn.zenrito.shoppingcart.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.shoppingcart.CardApi
import cn.zenrito.shoppingcart.presenter.bean.CouponBean
import cn.zenrito.shoppingcart.presenter.bean.CouponParam
import cn.zenrito.shoppingcart.presenter.contract.PopuCouponContract
import cn.zenrito.activity.presenter.unwrapNestedJson
import com.alibaba.fastjson.JSON

class PopuCouponPresenter(view: PopuCouponContract.View) : BasePresenter<PopuCouponContract.View>(view), PopuCouponContract.Present {
    override fun getCouponList(params: List<CouponParam>) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.COUPONS_AVAILABLE_API, false)
        args.setArgs("param", params)
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // When data is null on a 200 response, the view gets neither a list nor a
                    // closeLoading call.
                    rs.data?.let {
                        // Unescape the embedded JSON objects before parsing
                        val s: String? = JSON.toJSONString(unwrapNestedJson(JSON.parseArray(it)))
                        // Only string values holding whole JSON objects are parsed again, so
                        // escaped characters in coupon text are kept.
                        val couponLists = JSON.parseArray(s, CouponBean::class.java)
                        view.getCouponListSuc(couponLists)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }
}
