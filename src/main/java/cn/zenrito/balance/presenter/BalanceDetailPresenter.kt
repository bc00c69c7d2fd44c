/*
 * Loads one page of wallet transaction records for the detail screen. getBalanceList builds a
 * request on WalletApi.WALLET_RECORD and sends it through the base presenter's doRequest. It then
 * hands the parsed BalanceListBean back to the view together with the requested page number. Only
 * the failure paths close the view's loading state; a successful result leaves that to the view.
 */
package cn.zenrito.balance.presenter

import cn.zenrito.balance.presenter.contract.BalanceDetailContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.wallet.WalletApi
import cn.zenrito.wallet.bean.BalanceListBean

class BalanceDetailPresenter( view: BalanceDetailContract.View):
    BasePresenter<BalanceDetailContract.View>(view), BalanceDetailContract.Present {
    /**
     * 流水列表
     */
    override fun getBalanceList(pageNumber: Int, balanceType: Int?) {
        var httpArgs: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.WALLET_RECORD, false)
        // A null balanceType leaves out the classify argument entirely, so the request carries no
        // category filter.
        if (balanceType != null) {
            httpArgs.setArgs("classify", balanceType)
        }
        httpArgs.setArgs("size", 10)
        // Page size is fixed at 10, and pageNumber is sent unchanged and later echoed to
        // getBalanceListSuc alongside the data.
        httpArgs.setArgs("page", pageNumber)
        doRequest(httpArgs,BalanceListBean::class.java, object :
                HttpProcess<HttpResult<BalanceListBean>>(){
            override fun onNext(rs: HttpResult<BalanceListBean>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 response with null data calls nothing on the view, not even
                    // closeLoading.
                    rs.data?.let { view.getBalanceListSuc(it, pageNumber) }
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

}
