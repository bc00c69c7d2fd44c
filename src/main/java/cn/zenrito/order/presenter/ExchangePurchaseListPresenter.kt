/*
 * Loads pages of return orders, adds items to the cart and deletes orders for the bound view.
 * addCart and addNoSpecCart both post to ADD_CART_API under the same trolleys key. When the first
 * call succeeds and noSpec is non-empty, addCart chains into addNoSpecCart, and that second call
 * reports addCartSuc and closes loading, so the view gets one success for both requests. Each
 * callback drops the result if the view in mRefUI is gone, shows rs.msg on a non-200 code, and
 * closes loading in onError.
 */
package cn.zenrito.order.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.order.OrderApi
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.contract.ExchangePurchaseListContract
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.order.presenter.model.OrderListModel

class ExchangePurchaseListPresenter (view: ExchangePurchaseListContract.View) :
    BasePresenter<ExchangePurchaseListContract.View>(view), ExchangePurchaseListContract.Present {

    override fun getReturnOrderList(pageNumber: Int) {

        // pageSize is fixed at 20 and type at 10, and only pageNumber varies between calls.
        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.RETURN_ORDER_LIST_API, false)
        httpArgs.setArgs("pageSize",20)
        httpArgs.setArgs("pageNumber",pageNumber)
        httpArgs.setArgs("type",10)

        doRequest(httpArgs,OrderListModel::class.java,object :HttpProcess<HttpResult<OrderListModel>>(){
            override fun onNext(rs: HttpResult<OrderListModel>) {

                var view = mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    rs.data?.let {
                        // pageNumber is handed back with the page so the view knows which page
                        // arrived. On success loading is not closed here, only on a non-200 reply
                        // or in onError.
                        view.getReturnOrderListSuc(it,pageNumber)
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

    /**
     * Only trolleys is sent in this request. The noSpec list is held for the follow-up call made
     * when this one succeeds.
     */
    override fun addCart(trolleys: List<AddcardBean>,noSpec:List<AddcardNoSpecBean>) {

        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADD_CART_API, false)

        httpArgs.setArgs("trolleys",trolleys)
        doRequest(httpArgs,OrderDetialModel::class.java,object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {

                var view = mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    // items without a spec are added in a second request
                    if(!noSpec.isNullOrEmpty()){
                        // Loading stays open across the second request and is closed by
                        // addNoSpecCart's callbacks. If this first request fails, the second one
                        // never runs.
                        addNoSpecCart(noSpec)
                    }else{
                        // With no spec-less items, this single request completes the add, so
                        // success is reported here.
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

    /**
     * This uses the same endpoint and key as addCart, but with spec-less items. The
     * OrderDetialModel reply is only checked for its code.
     */
    override fun addNoSpecCart(trolleys: List<AddcardNoSpecBean>) {
        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADD_CART_API, false)

        httpArgs.setArgs("trolleys",trolleys)
        doRequest(httpArgs,OrderDetialModel::class.java,object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {

                var view = mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    view.addCartSuc()
                }else{
                    ToastHelper.showToast(rs.msg)
                }

                // This runs on both branches, so this call always ends the loading started for the
                // whole add-to-cart flow.
                view.closeLoading()

            }

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    /**
     * Only orderNo is sent. position never leaves the device and is handed back to deleteSuc with
     * orderNo, so the view knows which row to remove.
     */
    override fun deleteOrder(orderNo: String, position: Int) {

        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.DELETE_ORDER_API, false)
        httpArgs.setArgs("orderNo",orderNo)
        httpArgs.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)

        doRequest(httpArgs,OrderDetialModel::class.java,object :HttpProcess<HttpResult<OrderDetialModel>>(){
            override fun onNext(rs: HttpResult<OrderDetialModel>) {

                var view = mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    view.deleteSuc(orderNo,position)
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // Loading closes after success and after a server error alike.
                view.closeLoading()

            }

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }


        })
    }
}
