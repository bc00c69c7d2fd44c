/*
 * Loads the user's wallet info with a GET request and reports the result back to the view held in
 * mRefUI. The view can be cleared, so each callback checks it first and then closes the loading
 * indicator.
 */
package cn.zenrito.wallet.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.wallet.WalletApi
import cn.zenrito.wallet.bean.WalletInfoBean

class WalletPresenter(view: WalletContract.View) : BasePresenter<WalletContract.View>(view),
    WalletContract.Present {


    override fun getMyWalletInfo() {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.WALLET_INFO, false)
        builder.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(builder, WalletInfoBean::class.java, object : HttpProcess<HttpResult<WalletInfoBean>>() {
            // On failure only the loading indicator is closed; no message is shown here.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

            override fun onNext(rs: HttpResult<WalletInfoBean>) {
                // If the view is gone, nothing is delivered and loading is not closed either.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 code with null data delivers nothing, but loading still closes below.
                    rs.data?.apply { view.getMyWalletInfoSuc(this) }
                } else {
                    // Any other code shows the server's message instead of calling the view.
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()

            }
        })
    }

}
