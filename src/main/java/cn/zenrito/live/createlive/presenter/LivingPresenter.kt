/*
 * Handles the running live room by fetching the room's counts and closing the broadcast, passing
 * results to LivingContract.View. Both requests are sent as GET. The count request follows the
 * same pattern as the other presenters and closes loading after either branch. The close request
 * differs: on success it only calls closeLivingSuc, which leaves the view to end its loading state
 * itself.
 */
package cn.zenrito.live.createlive.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.createlive.CreateLiveApi
import cn.zenrito.live.createlive.presenter.contract.LivingContract
import cn.zenrito.live.detial.DetialApi
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import cn.zenrito.okhttp.extend.request.RequestConfig

/**
 * @Desc:直播间操作
 */
class LivingPresenter(view: LivingContract.View) :
    BasePresenter<LivingContract.View>(view), LivingContract.Present {
    override fun getLiveCount(liveId: Int) {
        val httpBuild = HttpSimpleRxRequest.getHttpArgsBuild(DetialApi.LIVE_COUNT_API, false)
        httpBuild.setArgs("liveId", liveId)
        httpBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpBuild, LiveCountModel::class.java, object : HttpProcess<HttpResult<LiveCountModel>>() {
            override fun onNext(rs: HttpResult<LiveCountModel>) {
                val mView = mRefUI.get()
                mView ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        rs.data?.run {
                            mView.liveCount(this)
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                // Loading is closed before returning, so a failed call does not leave the loading
                // state shown; every handler here returns false.
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun closeLiving(id: Long) {
        // liveId is written straight into the URL instead of going through setArgs; for id 42 the
        // request goes to CLOSE_LIVE_API + "?liveId=42".
        val httpBuild = HttpSimpleRxRequest.getHttpArgsBuild(CreateLiveApi.CLOSE_LIVE_API + "?liveId=" + id, false)
        httpBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get()
                mView ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        // There is no closeLoading call here; closeLivingSuc is the only signal
                        // the view gets on success.
                        mView.closeLivingSuc()
                    }
                    else -> {
                        // This branch toasts rs.error rather than the rs.msg used by the other
                        // handlers, then closes loading.
                        ToastHelper.showToast(rs.error)
                        mView.closeLoading()
                    }
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
