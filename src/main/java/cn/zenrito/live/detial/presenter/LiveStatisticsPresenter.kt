/*
 * Fetches the counts of one live session for the statistics screen. getLiveCount sends a GET to
 * LIVE_COUNT_API with liveId and, on code 200 with data, passes the LiveCountModel to the view's
 * liveCount. Other codes show rs.msg as a toast. Loading is closed after any response or error, as
 * long as mRefUI still gives back a view.
 */
package cn.zenrito.live.detial.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.detial.DetialApi
import cn.zenrito.live.detial.presenter.contract.LiveStatisticsContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class LiveStatisticsPresenter(view: LiveStatisticsContract.View) : BasePresenter<LiveStatisticsContract.View>(view), LiveStatisticsContract.Present {

    override fun getLiveCount(liveId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(DetialApi.LIVE_COUNT_API, false)
        httpArgsBuild.setArgs("liveId", liveId)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, LiveCountModel::class.java, object : HttpProcess<HttpResult<LiveCountModel>>() {
            override fun onNext(rs: HttpResult<LiveCountModel>) {
                // With no view, the response is dropped without closing loading, since nothing is
                // left to update.
                val mView = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        mView.liveCount(rs.data!!)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val mView = mRefUI.get()
                mView?.closeLoading()
                // Returning false after closing loading is all the error handling; no toast
                // appears.
                return false
            }
        })
    }
}
