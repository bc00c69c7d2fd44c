/*
 * Connects an order list view to the order endpoints. It covers paging, payment, cancel, receive,
 * single and batch delete, and the two-step add-to-cart flow. Each method fills an HttpArgsBuild,
 * sends it with doRequest and handles the HttpResult in an HttpProcess callback that gets the view
 * from mRefUI. A code_200 reply goes to a view success method, another code shows rs.msg as a
 * toast, and an error only calls closeLoading. Row actions take a position that is never sent to
 * the server; it is passed back unchanged to the success method. addNoSpecCart runs only after
 * addCart succeeds, with loading kept up in between.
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
import cn.zenrito.order.presenter.contract.OrderManageContract
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.order.presenter.model.OrderListModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel

/**
 * The class holds no state of its own. Callbacks read the view from mRefUI when each reply
 * arrives, and they drop the reply if no view is returned.
 */
class OrderManagePresenter(view: OrderManageContract.View) : BasePresenter<OrderManageContract.View>(view), OrderManageContract.Present  {


    /**
     * Requests one page with pageSize fixed at 20. A null status leaves the "status" argument out,
     * and a non-null one is sent as given. No request method is set.
     */
    override fun getOrderList(pageNumber: Int, type: Int,status:Int?) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ORDER_LIST_API, false)
        status?.let {
            build.setArgs("status",status)
        }

        build.setArgs("pageSize",20)
        build.setArgs("pageNumber",pageNumber)
        // the type argument is not sent; the request always uses type 10
        build.setArgs("type",10)
        doRequest(build, OrderListModel::class.java, object :HttpProcess<HttpResult<OrderListModel>>(){
            override fun onNext(rs: HttpResult<OrderListModel>) {
                val view = mRefUI.get()?:return


                if(rs.code== HttpCode.code_200){
                   // pageNumber is returned with the page data. On this success path, and when
                   // data is null, no closeLoading is called here. It is only called on a failing
                   // code or an error.
                   rs.data?.let { view.getOrderListSuc(it,pageNumber) }
                }else{
                    ToastHelper.showToast(rs.msg)

                    view.closeLoading()
                }
            }

            // A failed request gets no toast from here. It only hides loading.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun createPay(orderNo: String,payType:Int) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.CREAT_PAY_API, false)
        build.setArgs("orderNo",orderNo)
        build.setArgs("payType",payType)
        doRequest(build, PayInfoModel::class.java, object :HttpProcess<HttpResult<PayInfoModel>>(){
            override fun onNext(rs: HttpResult<PayInfoModel>) {
                val view = mRefUI.get()?:return
                // Loading is closed before the code check, so it is gone before createPaySuc or
                // the toast.
                view.closeLoading()

                if(rs.code== HttpCode.code_200){
                    // payType comes back to createPaySuc with the PayInfoModel. A code_200 reply
                    // with null data has no further effect.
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
    /**
     * Sent as GET with orderNo and reason. On success, position goes back to cancelOrderSuc
     * without changes.
     */
    override fun cancelOrder(orderNo:String,reason:String,position:Int) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.CANCEL_ORDER_API, false)
        build.setArgs("orderNo",orderNo)
        build.setArgs("reason",reason)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, String::class.java, object :HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()?:return
                view.closeLoading()

                if(rs.code== HttpCode.code_200){
                    view.cancelOrderSuc(position)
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
    /**
     * Sent as GET with only orderNo. closeLoading runs first, and then receiveGoodsSuc gets back
     * the position it was given.
     */
    override fun receiveGoods(orderNo: String,position:Int) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.RECEIVE_GOODS_API, false)
        build.setArgs("orderNo",orderNo)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, String::class.java, object :HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()?:return
                view.closeLoading()

                if(rs.code== HttpCode.code_200){
                    view.receiveGoodsSuc(position)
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


    /**
     * Adds spec items and then chains to addNoSpecCart if noSpec is not empty. For example, with
     * trolleys [A] and noSpec [B, C], there are two requests and then one addCartSuc. If the first
     * reply fails, only the toast and closeLoading happen, and B and C are never sent.
     */
    override fun addCart(trolleys: List<AddcardBean>, noSpec: List<AddcardNoSpecBean>) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADD_CART_API, false)
        build.setArgs("trolleys",trolleys)
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                val view = mRefUI.get()?:return

                if(rs.code== HttpCode.code_200){
                    // Loading is left up on purpose here; the callback in addNoSpecCart closes it
                    // after the second reply.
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

    override fun addNoSpecCart(trolleys: List<AddcardNoSpecBean>) {

        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADD_CART_API, false)
        // Uses the same endpoint and "trolleys" key as addCart, but the list holds no-spec items.
        build.setArgs("trolleys",trolleys)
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

    override fun deleteOrder(orderNo: String,position:Int) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.DELETE_ORDER_API, false)
        build.setArgs("orderNo",orderNo)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                val view = mRefUI.get()?:return

                if(rs.code== HttpCode.code_200){
                    // Both orderNo and position come from the call, not from the reply, whose data
                    // is never read.
                    view.deleteSuc(orderNo,position)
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

    /**
     * Sends the whole list in one request under "orderNos" with the builder's default method. An
     * empty list is still sent.
     */
    override fun deleteOrderBatch(orderNos: List<String>) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.DELETE_BATCH_ORDER_API, false)
        build.setArgs("orderNos",orderNos)
        doRequest(build, OrderDetialModel::class.java, object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {
                val view = mRefUI.get()?:return
                if(rs.code== HttpCode.code_200){
                    // deleteOrderBatchSuc takes no arguments, so this call does not tell the view
                    // which orders were removed.
                    view.deleteOrderBatchSuc()
                }else{
                    ToastHelper.showToast(rs.msg)
                }

                view.closeLoading()
            }

            // As in the other callbacks, an error shows no toast and only hides loading.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }
}
