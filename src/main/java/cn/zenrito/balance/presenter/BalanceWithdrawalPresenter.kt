/*
 * Backs the withdrawal screen with three requests. Two of them fetch WeChat or Alipay user info
 * from an authorization code using GET. The third posts a withdrawal to WALLET_WITHDRAW_ADD. Each
 * one passes its args builder and response class to the base presenter's doRequest and handles the
 * HttpResult in an HttpProcess callback. That callback reads the view through mRefUI and returns
 * early when it yields null. The user-info lookups close loading after every response, while the
 * withdrawal closes it only on failure and otherwise reports through balanceWithdrawalSuc.
 */
package cn.zenrito.balance.presenter

import cn.zenrito.balance.presenter.contract.BalanceWithdrawalContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.Key
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.wallet.WalletApi
import cn.zenrito.wallet.bean.AliUserInfo
import cn.zenrito.wallet.bean.WxInfoBean

class BalanceWithdrawalPresenter( view: BalanceWithdrawalContract.View):
    BasePresenter<BalanceWithdrawalContract.View>(view), BalanceWithdrawalContract.Present {

    /**
     * 获取微信用户信息
     */
    override fun getWxUserInfo(code: String) {
        var httpArgs: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.WX_USER_INFO, false)
        // The request type is set on the builder before doRequest sees it, and the code is the
        // only argument sent.
        httpArgs.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        httpArgs.setArgs("code", code)
        doRequest(httpArgs,WxInfoBean::class.java, object :
                HttpProcess<HttpResult<WxInfoBean>>() {
            override fun onNext(rs: HttpResult<WxInfoBean>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.getWxUserInfoSuc(it) }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // Runs after either branch, so loading ends on success, on server error and on a
                // 200 with null data alike.
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }

    /**
     *  获取支付宝用户信息
     */
    override fun getAliUserINfo(code: String, userId: String) {
        var httpArgs: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.ALI_USER_INFO, false)
        httpArgs.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        // userId is not added to the request; it is only passed back to getAliUserINfoSuc together
        // with the result.
        httpArgs.setArgs("code", code)
        doRequest(httpArgs, AliUserInfo::class.java, object :
                HttpProcess<HttpResult<AliUserInfo>>() {
            override fun onNext(rs: HttpResult<AliUserInfo>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.getAliUserINfoSuc(it, userId) }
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
     * 余额提现
     */
    override fun balanceWithdrawal(amount: Int, cashType: Int?, cashAccount: String?) {
        var httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(WalletApi.WALLET_WITHDRAW_ADD, false)
        httpArgs.setArgs("amount", amount)
        // The !! assertions require cashType and cashAccount to be non-null. A null throws here,
        // before any request is made and without closing loading.
        httpArgs.setArgs("cashType", cashType!!)
        httpArgs.setArgs("cashAccount", cashAccount!!)
        // cashName is not taken from the caller. It is read from MMKV storage under the
        // login-username key, and the default is used when nothing is stored.
        httpArgs.setArgs("cashName", MMKvManager.getString(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME, "")!!)
        // The body is parsed as String and never read; only rs.code decides between success and
        // failure.
        doRequest(httpArgs,String::class.java,object :HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.balanceWithdrawalSuc()
                } else {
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

}
