/*
 * Fetches one order's detail by order number with a GET request and passes the parsed model to the
 * view through the ChoiceGoodsView contract. The result comes back through an HttpProcess
 * callback. A code of 200 with data calls orderDetialSuc. Any other code shows the server message
 * as a toast. Loading is closed whenever the view reference still resolves, on success and on
 * error alike.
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
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.order.ui.returns.presenter.contract.ChoiceGoodsPresent
import cn.zenrito.order.ui.returns.presenter.contract.ChoiceGoodsView

class ChoiceGoodsPresenter(view: ChoiceGoodsView) : BasePresenter<ChoiceGoodsView>(view), ChoiceGoodsPresent {
    override fun getOrderDetial(orderNo: String) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ORDER_DETIAL_API, false)
        httpArgsBuild.setArgs("orderNo", orderNo)
        httpArgsBuild.setRequestType(RequestConfig.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild, OrderDetialModel::class.java, object : HttpProcess<HttpResult<OrderDetialModel>>() {
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                // When the view is already gone, the result is dropped and neither a toast nor
                // closeLoading happens.
                val it = mRefUI.get() ?: return
                rs.apply {
                    if (code!! == HttpCode.code_200) {
                        // A 200 response with null data skips the callback, and only closing the
                        // loading state remains.
                        data?.let { model ->
                            it.orderDetialSuc(model)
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
