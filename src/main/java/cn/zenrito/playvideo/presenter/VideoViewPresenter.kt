/*
 * Handles a video's like and collect state for the view: each method builds a GET request carrying
 * videoId (plus the new state in the two setters), passes it to doRequest with the expected data
 * class, and handles the result in an HttpProcess callback. Each callback gets the view from
 * mRefUI and returns early when that is null. The query methods and setCollect then end by calling
 * closeLoading on the view.
 */
package cn.zenrito.playvideo.presenter

import cn.zenrito.ShortVideoApi
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.playvideo.PlayVideoApi
import cn.zenrito.playvideo.presenter.contract.VideoViewContract
import cn.zenrito.playvideo.presenter.model.VideoInfoModel

class VideoViewPresenter(view: VideoViewContract.View)
    : BasePresenter<VideoViewContract.View>(view), VideoViewContract.Present {

    /**
     * Requests info for videoId from VIDEO_INFO_API. On failure, the view's loading state is
     * closed if the view still exists.
     */
    override fun getVideoInfo(videoId: Int) {
        val builds = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_INFO_API, false)
        builds.setArgs("videoId", videoId)
        builds.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(builds, VideoInfoModel::class.java, object : HttpProcess<HttpResult<VideoInfoModel>>() {
            override fun onNext(rs: HttpResult<VideoInfoModel>) {
                mRefUI.get() ?: return
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                // Every onError in this presenter returns false. What that value signals is
                // decided by HttpProcess.
                return false
            }
        })
    }

    /**
     * Queries the like status of videoId. The response data is parsed as a Boolean and handed to
     * view.isLink.
     */
    override fun isLink(videoId: Int) {
        val builds = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_IS_LINK_API, false)
        builds.setArgs("videoId", videoId)
        builds.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET

        doRequest(builds, Boolean::class.java, object : HttpProcess<HttpResult<Boolean>>() {
            override fun onNext(rs: HttpResult<Boolean>) {
                // A missing view ends the callback before closeLoading, because there is nothing
                // left to update.
                val view = mRefUI.get() ?: return
                // Example: code 200 with data true calls view.isLink(true). Code 200 with null
                // data updates nothing. Any other code toasts rs.msg. All three cases then close
                // loading.
                if (rs.code != HttpCode.code_200) {
                    ToastHelper.showToast(rs.msg)
                } else if (rs.data != null) {
                    view.isLink(rs.data!!)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    /**
     * Follows the same flow as isLink, but against VIDEO_IS_COLLECT_API, and reports through
     * view.isCollect.
     */
    override fun isCollect(videoId: Int) {
        val builds = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_IS_COLLECT_API, false)
        builds.setArgs("videoId", videoId)
        builds.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET

        doRequest(builds, Boolean::class.java, object : HttpProcess<HttpResult<Boolean>>() {
            override fun onNext(rs: HttpResult<Boolean>) {
                val view = mRefUI.get() ?: return
                if (rs.code != HttpCode.code_200) {
                    ToastHelper.showToast(rs.msg)
                } else if (rs.data != null) {
                    // This query returns only a Boolean, so an empty string is passed as the count
                    // argument.
                    view.isCollect(rs.data!!,"")
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    /**
     * 设置当前播放视频的喜欢状态
     * @isLike true || false
     */
    override fun setLink(isLike: Boolean, videoId: Int) {
        // Sends the new like state together with videoId. The returned string is passed on as the
        // count, and the view is given isLike as sent, not a state read back from the server.
        val builds = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.LINK_API, false)
        builds.setArgs("isLike", isLike)
        builds.setArgs("videoId", videoId)
        builds.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(builds, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                // Only a 200 with data reaches the view, with the returned string as the count. Any other
                // code is ignored here, with no toast.
                if (rs.code == HttpCode.code_200 && rs.data != null) {
                    view.setLinkSuc(isLike, rs.data!!)
                }
            }

            // A failure leaves the view untouched.
            override fun onError(ex: Throwable): Boolean {
                return false
            }
        })
    }

    /**
     * Sends the new collect state with videoId to ADD_COLLECT_API for both true and false. Like
     * every other call here, it is a GET request.
     */
    override fun setCollect(isCollect: Boolean, videoId: Int) {
        val builds = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.ADD_COLLECT_API, false)
        builds.setArgs("isCollect", isCollect)
        builds.setArgs("videoId", videoId)
        builds.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET

        doRequest(builds, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                // Reports the requested state back with the returned string as the count; a 200
                // without data reports nothing. Any other code shows the server message instead.
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.isCollect(isCollect, it) }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Runs for every response code, so loading ends whether the call succeeded,
                // returned no data or failed on the server.
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }
}
