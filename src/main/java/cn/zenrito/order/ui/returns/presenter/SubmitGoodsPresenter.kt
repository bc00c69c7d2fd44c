/*
 * Serves the return-submission screen with two independent requests: a GET lookup of an address by
 * id and a submission of a return application. Each request reports to the SubmitGoodsView
 * contract. On code 200 the matching success callback runs, and on any other code the server
 * message is shown as a toast. Every path that still finds the view closes its loading state,
 * including errors.
 */
package cn.zenrito.order.ui.returns.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.order.OrderApi
import cn.zenrito.order.ui.returns.presenter.bean.ReturnBean
import cn.zenrito.order.ui.returns.presenter.contract.SubmitGoodsPresent
import cn.zenrito.order.ui.returns.presenter.contract.SubmitGoodsView
import cn.zenrito.views.popwindow.model.AddressInfoModel

import com.alibaba.fastjson.JSON

class SubmitGoodsPresenter(view: SubmitGoodsView) : BasePresenter<SubmitGoodsView>(view), SubmitGoodsPresent {

    override fun returnApply(applyInfo: ReturnBean) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.RETURN_APPLY_API, false)
        // The bean is serialized to JSON and parsed back, so each field fastjson serializes
        // becomes a top-level request argument under its JSON name. No request type is set here,
        // unlike the address lookup, so the builder's default method applies.
        val innerMap: MutableMap<String, Any> = JSON.parseObject(JSON.toJSONString(applyInfo)).innerMap
        httpArgsBuild.setArgs(innerMap)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val it = mRefUI.get() ?: return
                rs.apply {
                    if (code!! == HttpCode.code_200) {
                        // A successful submission ignores the response body, and the view is only
                        // told that the application succeeded.
                        it.returnApplySuc()
                    } else {
                        ToastHelper.showToast(msg)
                    }
                }
                it.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }

        })
    }

    override fun getAddressDetial(addressId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADDRESS_DETIAL_API, false)
        httpArgsBuild.setArgs("addressId", addressId)
        httpArgsBuild.setRequestType(RequestConfig.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild, AddressInfoModel::class.java, object : HttpProcess<HttpResult<AddressInfoModel>>() {
            override fun onNext(rs: HttpResult<AddressInfoModel>) {
                // If the view has been released, the response is discarded without a toast or
                // closeLoading.
                val it = mRefUI.get() ?: return
                rs.apply {
                    if (code!! == HttpCode.code_200) {
                        // A 200 response without address data calls no success callback, and the
                        // view only has its loading closed.
                        data?.let { info ->
                            it.getAddressDetialSuc(info)
                        }
                    } else {
                        ToastHelper.showToast(msg)
                    }
                }
                it.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }

        })
    }
}
