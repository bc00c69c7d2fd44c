/*
 * Backs the order review detail screen with two GET requests: one loads a review detail by order
 * number and one adds a goods item to the cart. Each method builds its arguments with
 * HttpSimpleRxRequest, sends them with doRequest and handles the reply in an HttpProcess callback.
 * Both callbacks follow the same order: get the view from mRefUI, act on code 200 or toast the
 * server msg, then close loading.
 */
package cn.zenrito.mall.evaluation.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.commod.CommodApi
import cn.zenrito.mall.evaluation.presenter.contract.ProductReviewContract
import cn.zenrito.mall.evaluation.presenter.model.CommentDetialModel
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.okhttp.extend.request.RequestConfig

/**
 * @Description : 详细订单评论 主导类
 */
class ProductReviewDetialPresenter(view : ProductReviewContract.DetialView)
    : BasePresenter<ProductReviewContract.DetialView>(view) , ProductReviewContract.DetialPresent {

    /**
     * 评论详情
     */
    override fun getCommentDetial(orderNo: String) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CommodApi.GOODS_COMMENT_DETIAL_API, false)
        // The order number is the only argument, sent as "orderNo".
        httpArgsBuild.setArgs("orderNo", orderNo)
        httpArgsBuild.requestType = RequestConfig.REQUEST_METHOD_GET
        // The class passed here matches the CommentDetialModel type that the callback's HttpResult
        // carries.
        doRequest(httpArgsBuild, CommentDetialModel::class.java, object : HttpProcess<HttpResult<CommentDetialModel>>(){
            override fun onNext(rs: HttpResult<CommentDetialModel>) {
                // If the view is no longer available, the callback returns at once and skips the
                // closeLoading call below.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200){
                    // A 200 reply with null data delivers nothing to the view, but loading is
                    // still closed.
                    rs.data?.let {
                        view.getCommentDetialSuc(it)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // This runs for both 200 and non-200 codes.
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                // Errors only close loading and show no toast here; the false return goes back to
                // the HttpProcess base.
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    /**
     * 加入购物车
     */
    override fun addCart(goodsId : Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.ADD_GOODS_CARD_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)
        // Each call adds a quantity of exactly 1.
        httpArgsBuild.setArgs("num", 1)
        httpArgsBuild.requestType = RequestConfig.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>(){

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200){
                    // Success shows only this fixed toast; no view callback is made.
                    ToastHelper.showToast("已加入购物车")
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }
}
