/*
 * Sends the live-room requests for the player screen: counts, details, liking and following. Each
 * request is built through HttpSimpleRxRequest.getHttpArgsBuild and run with doRequest. Each
 * onNext first takes the view from mRefUI and drops the response if none is there, so a closed
 * screen gets no updates. On code 200 any data is handed to the view, while any other code shows
 * rs.msg as a toast. The view's loading state is closed after every handled response and every
 * error.
 */
package cn.zenrito.live.detial.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.detial.DetialApi
import cn.zenrito.live.detial.presenter.contract.LivePlayerContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import cn.zenrito.okhttp.extend.request.RequestConfig
import com.alibaba.fastjson.JSON

class LivePlayerPresenter(view: LivePlayerContract.View) : BasePresenter<LivePlayerContract.View>(view), LivePlayerContract.Present {

    /**
     * Same request and handling as LiveStatisticsPresenter.getLiveCount, except the result goes to
     * the player view's liveCount.
     */
    override fun getLiveCount(liveId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(DetialApi.LIVE_COUNT_API, false)
        httpArgsBuild.setArgs("liveId", liveId)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, LiveCountModel::class.java, object : HttpProcess<HttpResult<LiveCountModel>>() {
            override fun onNext(rs: HttpResult<LiveCountModel>) {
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

            // Only closes loading and returns false to HttpProcess; no toast is shown for the
            // failure here.
            override fun onError(ex: Throwable): Boolean {
                val mView = mRefUI.get()
                mView?.closeLoading()
                return false
            }
        })
    }

    override fun getLiveDetial(liveId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(DetialApi.LIVE_DETIAL_API, false)
        httpArgsBuild.setArgs("liveId", liveId)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        // The string data is parsed into a generic JSON object, written back to
                        // JSON text and then mapped onto LiveDetialModel; a null model skips
                        // setLiveInfo, but loading is still closed below.
                        val detialModel = JSON.parseObject(JSON.parseObject(rs.data).toJSONString(), LiveDetialModel::class.java)
                        detialModel?.let { mView.setLiveInfo(it) }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val mView = mRefUI.get()
                mView?.closeLoading()
                return false
            }
        })
    }

    override fun setLiveLike(liveId: Int, isLike: Boolean) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(DetialApi.LIVE_LIKE_API, false)
        httpArgsBuild.setArgs("liveId", liveId)
        // isLike travels as a second query argument next to liveId.
        httpArgsBuild.setArgs("isLike", isLike)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get() ?: return
                // A successful reply changes nothing on the view except closing loading, so any
                // change to the shown like state is left to the caller.
                if (rs.code != HttpCode.code_200) {
                    ToastHelper.showToast(rs.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val mView = mRefUI.get()
                mView?.closeLoading()
                return false
            }
        })
    }

    override fun attentionAction(userId: Int) {
        // userId is appended straight into the URL instead of being passed through setArgs, and no
        // request type is set, so the builder's default method applies.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild("${DetialApi.FOCUS_ACTION_API}?userId=$userId", false)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val mView = mRefUI.get() ?: return
                if (rs.code != HttpCode.code_200) {
                    ToastHelper.showToast(rs.msg)
                }
                // Follow results are not reported to the view; only failures are surfaced, through
                // the toast above.
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val mView = mRefUI.get()
                mView?.closeLoading()
                return false
            }
        })
    }
}
