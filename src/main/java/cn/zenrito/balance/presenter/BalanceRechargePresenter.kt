/*
 * Drives a two-step top-up through the base presenter's doRequest. First, creatOrder posts the
 * purchase list to CREAT_ORDER_API and gives the resulting CreatOrderModel to the view. Then
 * createPay posts an order number and pay type to CREAT_PAY_API and gives back a PayInfoModel. In
 * both callbacks the view is read through mRefUI, and the response is dropped when that yields
 * null.
 */
package cn.zenrito.balance.presenter

import cn.zenrito.balance.presenter.contract.BalanceRechargeContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.shoppingcart.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.popwindow.model.CreatOrderBean
import cn.zenrito.wallet.WalletApi

class BalanceRechargePresenter(view: BalanceRechargeContract.View) :
    BasePresenter<BalanceRechargeContract.View>(view), BalanceRechargeContract.Present {
    /**
     * 创建充值订单（bizType 固定为 40）
     */
    override fun creatOrder(payType: Int, bizType: Int, list: List<CreatOrderBean.BuyNoSpecListBean>) {
        var httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.CREAT_ORDER_API, false)
        httpArgsBuild.setArgs("bizType", 40)
        // Only bizType and buyList are sent; payType never reaches the order request.
        httpArgsBuild.setArgs("buyList", list)
        doRequest(httpArgsBuild, CreatOrderModel::class.java, object :
            HttpProcess<HttpResult<CreatOrderModel>>() {
            override fun onNext(rs: HttpResult<CreatOrderModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // payType is handed back to creatOrderSuc unchanged. Loading stays open on
                    // success here, and only the error branch and onError close it.
                    rs.data?.let { view.creatOrderSuc(it, payType) }
                } else {
                    // Server failures in this presenter show rs.error, whereas the detail and
                    // user-info requests show rs.msg.
                    ToastHelper.showToast(rs.error)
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
     * 发起支付
     */
    override fun createPay(orderNo: String, payType: Int) {
        var httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.CREAT_PAY_API, false)
        httpArgsBuild.setArgs("orderNo", orderNo)
        httpArgsBuild.setArgs("payType", payType)
        doRequest(httpArgsBuild, PayInfoModel::class.java, object :
            HttpProcess<HttpResult<PayInfoModel>>() {
            override fun onNext(rs: HttpResult<PayInfoModel>) {
                val view = mRefUI.get() ?: return
                // Loading is closed before the code is checked, so success, server error and a 200
                // with null data all end it. This differs from creatOrder.
                view.closeLoading()
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.createPaySuc(it, payType) }
                } else {
                    ToastHelper.showToast(rs.error)
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }

}
