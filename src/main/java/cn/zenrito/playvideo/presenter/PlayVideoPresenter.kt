/*
 * Drives a single-video page: it fetches the video's details, asks whether the video is liked and
 * collected, sends like and collect changes, and records a history entry. Each method builds
 * arguments for one endpoint and runs them through doRequest. Its callback reads the view again
 * from mRefUI and stops when that is null. On a success code the decoded data, when present, goes
 * to the matching view method, and other codes show the server message as a toast in all but
 * setLink. The methods share no state, so they can be called in any order.
 */
package cn.zenrito.playvideo.presenter

import cn.zenrito.ShortVideoApi
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.playvideo.PlayVideoApi
import cn.zenrito.playvideo.presenter.contract.PlayVideoContract
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.shortvideo.home.presenter.contract.PopularSciencePageContract

/**
 * Keeps no fields. Like the list presenter, it reaches the view only through mRefUI, so a reply
 * that arrives after the view is gone is dropped.
 */
class PlayVideoPresenter(view: PlayVideoContract.View) : BasePresenter<PlayVideoContract.View>(view as BaseContract.BaseView), PlayVideoContract.Present {

    override fun getVideoInfo(videoId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_INFO_API, false)
        httpArgsBuild.setArgs("videoId", videoId);
        // The request method is set to GET here and in the four like and collect calls;
        // videoHistory leaves the builder's default.
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET);
        doRequest(httpArgsBuild, VideoInfoModel::class.java, object : HttpProcess<HttpResult<VideoInfoModel>>() {
            override fun onNext(rs: HttpResult<VideoInfoModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.setVideoInfo(it) }

                } else {
                    // Only getVideoInfo tells the view about a failed code, so the page can show a
                    // failure state besides the toast; a 200 without data changes nothing but the
                    // loading indicator.
                    view.setVideoStatusFail()
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        });
    }

    /**
     * Reports the server's Boolean to view.isLink; a 200 whose data is null skips that callback
     * but still closes loading.
     */
    override fun isLink(videoId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_IS_LINK_API, false)
        httpArgsBuild.setArgs("videoId", videoId);
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET);
        doRequest(httpArgsBuild, Boolean::class.java, object : HttpProcess<HttpResult<Boolean>>() {
            override fun onNext(rs: HttpResult<Boolean>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.isLink(it) }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        });
    }

    override fun isCollect(videoId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_IS_COLLECT_API, false)
        httpArgsBuild.setArgs("videoId", videoId);
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET);
        doRequest(httpArgsBuild, Boolean::class.java, object : HttpProcess<HttpResult<Boolean>>() {
            override fun onNext(rs: HttpResult<Boolean>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // Passes an empty string as the second argument, while setCollect passes the
                    // string the server returns, so the same view callback serves both the query
                    // and the change.
                    rs.data?.let { view.isCollect(it, "") }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        });
    }

    /**
     * isLike and videoId are both sent as arguments; the reply string is handed to setLinkSuc
     * along with the isLike value that was requested.
     */
    override fun setLink(isLike: Boolean, videoId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.LINK_API, false)
        httpArgsBuild.setArgs("isLike", isLike);
        httpArgsBuild.setArgs("videoId", videoId);
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET);
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                // Only a 200 with data reaches the view.
                if (rs.code == HttpCode.code_200 && rs.data != null) {
                    view.setLinkSuc(isLike, rs.data!!)
                }
                // A non-200 code shows no toast here, unlike the other calls; the view only has
                // loading closed.
                view.closeLoading()
            }

            // A failed request leaves the view untouched, including its loading indicator.
            override fun onError(ex: Throwable): Boolean {
                return false
            }
        });
    }

    /**
     * Reports through the same view.isCollect used by the query method, with the requested
     * isCollect value rather than one read back from the server.
     */
    override fun setCollect(isCollect: Boolean, videoId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.ADD_COLLECT_API, false)
        httpArgsBuild.setArgs("isCollect", isCollect);
        httpArgsBuild.setArgs("videoId", videoId);
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET);
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 without data reports nothing.
                    rs.data?.let { view.isCollect(isCollect, it) }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        });
    }

    /**
     * Sends the video's id and name with a fixed type argument of 1; nothing from the reply is
     * passed on to the view.
     */
    override fun videoHistory(videoId: Int, videoName: String) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.VIDEO_HISTORY_API, false)
        httpArgsBuild.setArgs("videoId", videoId)
        httpArgsBuild.setArgs("videoName", videoName)
        httpArgsBuild.setArgs("type", 1)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                // Only a view implementing PopularSciencePageContract.VideoListView gets the toast
                // and closeLoading; for any other view, the reply, error code included, has no
                // visible effect.
                if (view is PopularSciencePageContract.VideoListView) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }
            }

            // The error path, by contrast, closes loading for any view type.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        });
    }


}
