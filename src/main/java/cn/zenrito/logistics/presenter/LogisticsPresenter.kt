/*
 * Sends the two requests behind the logistics screen: fetching the trace for an express number and
 * confirming receipt of goods. Each builds a GET request and runs it through doRequest. It then
 * hands a 200 result to the view or shows the server message on any other code, and closes the
 * loading indicator.
 */
package cn.zenrito.logistics.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.logistics.LogisticsApi
import cn.zenrito.logistics.presenter.contract.LogisticsContract
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.order.OrderApi

class LogisticsPresenter constructor(
	view: LogisticsContract.View
) : BasePresenter<LogisticsContract.View>(view), LogisticsContract.Present{



	override fun getLogisticsInfo(orderNo: String) {
		var request = HttpSimpleRxRequest.getHttpArgsBuild(LogisticsApi.ORDER_LOGISTCS_API, false)
		request.setArgs("expressNo", orderNo)
		request.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
		doRequest(request, String::class.java,object :HttpProcess<HttpResult<String>>(){
			override fun onNext(rs: HttpResult<String>) {
				// If the view can no longer be obtained, the response is dropped and loading is
				// left as it is.
				val t = mRefUI.get() ?: return
				if(rs.code == HttpCode.code_200){
                    // A 200 with null data delivers nothing to the view but still closes loading
                    // below.
                    if (null != rs.data) {
                        t.logisticsInfo(rs.data!!)
                    }
				}else{
					ToastHelper.showToast(rs.msg)
				}
				t.closeLoading()
			}

			// On failure only loading is closed; no message is shown here.
			override fun onError(ex: Throwable): Boolean {
				mRefUI.get()?.closeLoading()
				return false
			}
		})
	}

	override fun receiveGoods(orderNo: String) {
		var request = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.RECEIVE_GOODS_API, false)
		request.setArgs("orderNo", orderNo)
		request.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
		doRequest(request, String::class.java,object :HttpProcess<HttpResult<String>>(){
			override fun onNext(rs: HttpResult<String>) {
				val t = mRefUI.get() ?: return
				// Unlike getLogisticsInfo, loading closes before the result is dispatched.
				t.closeLoading()
				if(rs.code == HttpCode.code_200){
					t.receiveGoodsSuc()
				}else{
					ToastHelper.showToast(rs.msg)
				}
			}

			override fun onError(ex: Throwable): Boolean {
				mRefUI.get()?.closeLoading()
				return false
			}
		})
	}
}
