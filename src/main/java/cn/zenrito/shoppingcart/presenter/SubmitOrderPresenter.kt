/*
 * Sends the order screen's three requests through doRequest and passes each reply back to the
 * view: create an order, create a payment for an order number, and load the delivery address list.
 * Each request is built from HttpSimpleRxRequest.getHttpArgsBuild with a CardApi endpoint before
 * being sent. Every success callback first reads the view from mRefUI and drops the reply if that
 * is null. Failures with a non-200 code show the server message as a toast, apart from one payType
 * case in createPay.
 */
package cn.zenrito.shoppingcart.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.shoppingcart.CardApi
import cn.zenrito.shoppingcart.presenter.contract.SubmitOrderContract
import cn.zenrito.shoppingcart.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.popwindow.model.AddressInfoModel
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alibaba.fastjson.JSON
import java.util.HashMap

class SubmitOrderPresenter(view: SubmitOrderContract.View) :
    BasePresenter<SubmitOrderContract.View>(view), SubmitOrderContract.Present {


    /**
     * Builds the body from bizType, a buyList of plain maps, the address id, the trolley flag and,
     * only when couponsId is non-null, the coupon id. Each map holds id and num, and holds
     * specificaId only when it is above zero. For example, id 5, num 2, specificaId 0 becomes
     * {id=5, num=2}.
     */
    override fun creatOrder(bizType:Int,creatOrder: List<CreatOrderBean.BuyListBean>, receivingAddressId: Int, useTrolley: Boolean, couponsId: Int?) {

        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.CREAT_ORDER_API, false)
        httpArgsBuild.setArgs("bizType",bizType)
        val buyList=mutableListOf<MutableMap<String,Any>>()
        creatOrder.forEach {
            val mMap=HashMap<String,Any>()
            mMap["id"]=it.id
            mMap["num"]=it.num
            // The inner it is the specificaId value, not the outer buy item.
            it.specificaId.takeIf { it>0 }?.let {
                mMap["specificaId"]=it
            }
            buyList.add(mMap)
        }

        httpArgsBuild.setArgs("buyList",buyList)
        httpArgsBuild.setArgs("receivingAddressId", receivingAddressId)
        httpArgsBuild.setArgs("useTrolley", useTrolley)
        couponsId?.let {
            httpArgsBuild.setArgs("couponsId", it)
        }
        doRequest(
            httpArgsBuild,
            CreatOrderModel::class.java,
            object : HttpProcess<HttpResult<CreatOrderModel>>() {
                // A 200 reply with data calls creatOrderSuc and passes bizType along. A 200 reply
                // with null data does nothing. Any other code closes the loading indicator and
                // toasts rs.msg.
                override fun onNext(rs: HttpResult<CreatOrderModel>) {
                    val mReference = mRefUI.get()
                    if (mReference == null) return
                    if (rs.code == HttpCode.code_200) {
                        if (rs.data != null) {
                            mReference.creatOrderSuc(rs.data!!,bizType)
                        }
                    } else {
                        mReference.closeLoading()
                        ToastHelper.showToast(rs.msg)
                    }
                }

                // A transport error only closes the loading indicator, if the view is still there.
                override fun onError(ex: Throwable): Boolean {
                    val mReference = mRefUI.get()
                    mReference?.closeLoading()
                    return false
                }

            })
    }

    override fun createPay(orderNo: String, payType: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.CREAT_PAY_API, false)
        httpArgsBuild.setArgs("orderNo", orderNo)
        httpArgsBuild.setArgs("payType", payType)
        doRequest(
            httpArgsBuild,
            PayInfoModel::class.java,
            object : HttpProcess<HttpResult<PayInfoModel>>() {
                override fun onNext(rs: HttpResult<PayInfoModel>) {
                    val mReference = mRefUI.get()
                    if (mReference == null) return
                    // Unlike creatOrder, loading is closed as soon as any reply arrives, before
                    // the code is checked.
                    mReference.closeLoading()
                    if (rs.code == HttpCode.code_200) {
                        if (rs.data != null) {
                            mReference.createPaySuc(rs.data!!, payType)
                        }
                    } else {
                        // When payType is 30, a failed reply calls walletNoMoneySuc and returns
                        // early, so no toast is shown.
                        if (payType == 30){
                            mReference.walletNoMoneySuc()
                            return
                        }
                        ToastHelper.showToast(rs.msg)
                    }
                }

                override fun onError(ex: Throwable): Boolean {
                    val mReference = mRefUI.get()
                    mReference?.closeLoading()
                    return false
                }

            })
    }

    /**
     * 获取收货地址列表
     */
    override fun getAddressList() {
        // Uses a GET request and asks for the data as a raw String. fastjson then parses that
        // String into the AddressInfoModel list.
        var httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(
            CardApi.ADDRESS_LIST_API, false
        )
        httpArgs.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(
            httpArgs,
            String::class.java,
            object : HttpProcess<HttpResult<String>>() {
                override fun onNext(rs: HttpResult<String>) {
                    val mUINoteBook = mRefUI.get()
                    if (mUINoteBook == null) return
                    if (rs.code == HttpCode.code_200) {
                        if (rs.data != null) {
                            val json=JSON.parseArray(rs.data!!, AddressInfoModel::class.java)
                            // A null parse result is skipped, so the view hears nothing.
                            if (json != null) {
                                mUINoteBook.getAdressListSuc(json)
                            }
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                }

                // Errors here leave the view untouched; no loading indicator is closed.
                override fun onError(ex: Throwable): Boolean {
                    return false
                }
            })
    }


}
