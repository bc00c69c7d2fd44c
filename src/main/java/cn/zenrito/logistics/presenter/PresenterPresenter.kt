/*
 * Fetches an order's comment and its details and submits a new comment. Every call follows the
 * same path: build the request from an order number, run doRequest, pass 200 data to the matching
 * view callback or toast the server message otherwise, then close loading.
 */
package cn.zenrito.logistics.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.evaluate.presenter.bean.UpdateCommentModel
import cn.zenrito.evaluate.presenter.model.CommentModel
import cn.zenrito.evaluate.presenter.model.OrderInfoModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.logistics.presenter.contract.PresenterContract
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.order.OrderApi

class PresenterPresenter constructor(
	view: PresenterContract.View
) : BasePresenter<PresenterContract.View>(view), PresenterContract.Present{

	override fun getCommentDetial(orderNo: String) {
		val request = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.COMMENT_DETIAL_API, false)
		request.setArgs("orderNo", orderNo)
		request.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
		// The reply is parsed as CommentModel; a 200 with null data skips the callback but still
		// closes loading.
		doRequest(request, CommentModel::class.java,object :HttpProcess<HttpResult<CommentModel>>(){
			override fun onNext(rs: HttpResult<CommentModel>) {
				val t = mRefUI.get() ?: return
				if(rs.code == HttpCode.code_200){
					if (null != rs.data)
						t.getCommentDetialSuc(rs.data!!)
				}else{
					ToastHelper.showToast(rs.msg)
				}
				t.closeLoading()
			}

			override fun onError(ex: Throwable): Boolean {
				mRefUI.get()?.closeLoading()
				return false
			}
		})
	}

	override fun submitComment(comment: UpdateCommentModel) {
		val request = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.COMMENT_UPDATA_API, false)
		// All five comment fields are sent as arguments taken straight from the model.
		request.setArgs("anonymous", comment.anonymous)
		request.setArgs("comment", comment.comment)
		request.setArgs("goodsComments", comment.goodsComments)
		request.setArgs("orderNo", comment.orderNo)
		request.setArgs("score", comment.score)
		// No request type is set here, so the builder's default method applies, unlike the GET
		// calls beside it.
		doRequest(request, String::class.java,object :HttpProcess<HttpResult<String>>(){
			override fun onNext(rs: HttpResult<String>) {
				// If the view can no longer be obtained, the reply is dropped without closing
				// loading.
				val t = mRefUI.get() ?: return
				if(rs.code == HttpCode.code_200){
					t.submitCommentSuc()
				}else{
					ToastHelper.showToast(rs.msg)
				}
				t.closeLoading()
			}

			override fun onError(ex: Throwable): Boolean {
				mRefUI.get()?.closeLoading()
				return false
			}
		})
	}

	override fun getOrderDetial(orderNo : String) {
		val request = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ORDER_DETIAL_API, false)
		request.setArgs("orderNo", orderNo)
		request.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
		// Same flow as the comment lookup, but the data is parsed as OrderInfoModel and sent to
		// orderDetialSuc.
		doRequest(request, OrderInfoModel::class.java,object :HttpProcess<HttpResult<OrderInfoModel>>(){
			override fun onNext(rs: HttpResult<OrderInfoModel>) {
				val t = mRefUI.get() ?: return
				if(rs.code == HttpCode.code_200){
					if (null != rs.data)
						t.orderDetialSuc(rs.data!!)
				}else{
					ToastHelper.showToast(rs.msg)
				}
				t.closeLoading()
			}

			// Errors only close loading; the false result is handed back to HttpProcess.
			override fun onError(ex: Throwable): Boolean {
				mRefUI.get()?.closeLoading()
				return false
			}
		})
	}

}
