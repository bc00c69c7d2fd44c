/*
 * Connects an order detail view to the order endpoints. Each method fills an HttpArgsBuild for one
 * endpoint, sends it with doRequest and handles the HttpResult in an HttpProcess callback. Each
 * callback gets the view from mRefUI when the reply arrives. A code_200 reply goes to the matching
 * view success method, any other code shows rs.msg as a toast, and an error only calls
 * closeLoading. addCart and addNoSpecCart form a chain: the second request starts only after the
 * first succeeds, and the loading indicator stays up between them.
 */
package cn.zenrito.order.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.order.OrderApi
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.contract.OrderDetialContract
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel

/**
 * The class holds no state of its own. Each callback reads the view through mRefUI when its reply
 * arrives, not when the request is made.
 */
class OrderDetialPresenter(view: OrderDetialContract.View) : BasePresenter<OrderDetialContract.View>(view), OrderDetialContract.Present {



    override fun getOrderDetial(orderNo: String) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ORDER_DETIAL_API, false)
        build.setArgs("orderNo",orderNo)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                // If mRefUI gives no view, this early return skips the result handling and
                // closeLoading as well.
                val view = mRefUI.get()?:return

                if(rs.code== HttpCode.code_200){
                    // A code_200 reply with null data calls no success method, and only
                    // closeLoading below runs.
                    rs.data?.let { view.orderDetialSuc(it) }
                }else{
                    ToastHelper.showToast(rs.msg)
                }

                view.closeLoading()
            }

            // A failed request shows no toast from here. It only hides the loading indicator.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }

    /**
     * Sends the spec items first and the no-spec items in a second call to the same endpoint. For
     * example, trolleys [A, B] and noSpec [C] give two requests, one addCartSuc and one
     * closeLoading. With noSpec empty, the first reply ends the flow. If the first reply fails, C
     * is never sent. No request method is set, so the builder's default applies.
     */
    override fun addCart(trolleys: List<AddcardBean>, noSpec: List<AddcardNoSpecBean>) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADD_CART_API, false)
        build.setArgs("trolleys",trolleys)
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                val view = mRefUI.get()?:return

                if(rs.code== HttpCode.code_200){
                   // Loading stays shown on this branch because the callback in addNoSpecCart
                   // closes it when the second request ends.
                   if(noSpec.isNotEmpty()){
                       addNoSpecCart(noSpec)
                   }else{
                       view.addCartSuc()

                       view.closeLoading()
                   }
                }else{
                    ToastHelper.showToast(rs.msg)

                    view.closeLoading()
                }
            }


            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun addNoSpecCart(noSpec: List<AddcardNoSpecBean>) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADD_CART_API, false)
        // The no-spec list goes under the same "trolleys" key and endpoint as addCart. This method
        // is the second step of that chain but can also be called on its own.
        build.setArgs("trolleys",noSpec)
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                val view = mRefUI.get()?:return

                if(rs.code== HttpCode.code_200){
                    view.addCartSuc()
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

    override fun cancelOrder(orderNo:String,reason:String) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.CANCEL_ORDER_API, false)
        build.setArgs("orderNo",orderNo)
        build.setArgs("reason",reason)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, String::class.java, object :HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()?:return
                // Here closeLoading runs before the code check, unlike getOrderDetial, so the
                // indicator is gone before cancelOrderSuc or the toast.
                view.closeLoading()

                if(rs.code== HttpCode.code_200){
                    view.cancelOrderSuc()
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

    override fun deleteOrder(orderNo: String) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.DELETE_ORDER_API, false)
        build.setArgs("orderNo",orderNo)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                val view = mRefUI.get()?:return

                if(rs.code== HttpCode.code_200){
                    // deleteSuc gets the orderNo that was passed in. The reply's data is never
                    // read.
                    view.deleteSuc(orderNo)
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

    override fun createPay(orderNo: String, payType: Int) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.CREAT_PAY_API, false)
        build.setArgs("orderNo",orderNo)
        build.setArgs("payType",payType)
        // The request method is left at the builder's default.
        doRequest(build, PayInfoModel::class.java, object :HttpProcess<HttpResult<PayInfoModel>>(){
            override fun onNext(rs: HttpResult<PayInfoModel>) {
                val view = mRefUI.get()?:return
                view.closeLoading()

                if(rs.code== HttpCode.code_200){
                    // payType is handed back to createPaySuc together with the returned
                    // PayInfoModel. A code_200 reply with null data only closes loading.
                    rs.data?.let { view.createPaySuc(it,payType) }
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
