/*
 * Sends the logout and profile-update requests for the settings screens and routes each reply back
 * to the attached view. Each method builds arguments with HttpSimpleRxRequest and passes them to
 * doRequest with an HttpProcess callback. On code_200 the callback calls the success hook, but
 * only if the view implements the matching SetupContract interface; any other code toasts the
 * server message. The success and error paths both close the loading indicator while mRefUI still
 * yields a view.
 */
package cn.zenrito.mine.setup.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.setup.SetUpApi
import cn.zenrito.mine.setup.presenter.contract.SetupContract

class SetupPresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), SetupContract.Present {
    override fun loginOut() {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SetUpApi.LOGIN_OUT_API, false)
        doRequest(build, String::class.java,
                object : HttpProcess<HttpResult<String>>() {
                    override fun onNext(rs: HttpResult<String>) {
                        // With no view, the rest of the callback is skipped, including
                        // closeLoading.
                        val view = mRefUI.get() ?: return
                        when (rs.code) {
                            // A 200 reply to a view that is not a SettingView only closes loading.
                            HttpCode.code_200 -> if (view is SetupContract.SettingView) view.loginOutSuc()
                            else -> ToastHelper.showToast(rs.msg)
                        }
                        view.closeLoading()
                    }

                    override fun onError(ex: Throwable): Boolean {
                        mRefUI.get()?.closeLoading()
                        return false
                    }
                })
    }

    override fun updateUserInfo(avatarUrl: String?, name: String?) {
        val build: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SetUpApi.UPDATE_INFO_API, false)
        // Null arguments are left out of the request, so the avatar or the name can be updated
        // alone.
        avatarUrl?.let { build.setArgs("avatarUrl", it) }
        name?.let { build.setArgs("name", it) }
        doRequest(build, String::class.java,
                object : HttpProcess<HttpResult<String>>() {
                    override fun onNext(rs: HttpResult<String>) {
                        val view = mRefUI.get() ?: return
                        when (rs.code) {
                            HttpCode.code_200 -> if (view is SetupContract.EditUserInfoView) view.updateUserInfoSuc()
                            else -> ToastHelper.showToast(rs.msg)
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
