/*
 * Loads pages of video lists for a list-player view from four endpoints and hands each page to one
 * view callback, setVideoList, together with the requested page number and the isDownload flag.
 * Every method builds request arguments with a fixed page size of 20 and sends them through
 * doRequest. On a success code the reply becomes a VideoListModel; any other code shows the server
 * message as a toast. Each reply and each failure ends by stopping both loading indicators, as
 * long as mRefUI.get() still returns a view.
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
import cn.zenrito.playvideo.PlayVideoApi
import cn.zenrito.playvideo.presenter.contract.ListPLayerContract
import cn.zenrito.playvideo.presenter.model.VideoListModel

import com.alibaba.fastjson.JSON

/**
 * Holds no state of its own. The view is reached only through mRefUI from BasePresenter, so every
 * callback reads it again and leaves the UI alone when it comes back null.
 */
class ListPLayerPresenter(view: ListPLayerContract.View) : BasePresenter<ListPLayerContract.View>(view as BaseContract.BaseView), ListPLayerContract.Present {

    /**
     * pageNum and isDownload are passed straight back to setVideoList, so the view can tell which
     * page arrived; with pageNum 0 or below no request is sent.
     */
    override fun getRecommendList(pageNum: Int, isDownload: Boolean) {
        // No valid page: only stop the loading indicators
        if(pageNum <= 0 ){
            mRefUI.get()?.closeLoading()
            mRefUI.get()?.finishLoading()
            return
        }
        // The recommend reply's data is a raw JSON string, which is why String is the decoded type
        // passed to doRequest below.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.CMS_RECOMMEND_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // If the view is gone by the time the reply arrives, the callback returns before
                // any toast or indicator call.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // fastjson reads the string as a JSON array of DataBean items; the list is
                        // wrapped in a fresh VideoListModel because the reply holds no enclosing
                        // object.
                        val parseArray = JSON.parseArray(rs.data, VideoListModel.DataBean::class.java);
                        val model = VideoListModel()
                        model.data = parseArray
                        //获取推荐视频
                        view.setVideoList(model, pageNum, isDownload)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // Runs after both the success and the error-code paths, so the indicators stop
                // even when data is null and setVideoList is skipped.
                view.finishLoading()
                view.closeLoading();
            }

            // On failure both closeLoading and finishLoading run here.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                mRefUI.get()?.finishLoading()
                return false
            }
        });
    }

    /**
     * Unlike getRecommendList and getOtherList, pageNum is sent as given, with no check for values
     * of 0 or below.
     */
    override fun getFocusVideoList(categoryId: Int, pageNum: Int, isDownload: Boolean) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.FOCUS_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        // A categoryId of 0 or less leaves this argument out, so the request then carries no
        // category at all.
        if (categoryId > 0) {
            httpArgsBuild.setArgs("catagoryId", categoryId)
        }
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // Here the string holds a whole VideoListModel object; only its data list
                        // is copied into a new model before it reaches the view.
                        val parseArray = JSON.parseObject(rs.data, VideoListModel::class.java);
                        val model = VideoListModel()
                        model.data = parseArray.data
                        view.setVideoList(model, pageNum, isDownload)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.finishLoading()
                view.closeLoading();
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                mRefUI.get()?.finishLoading()
                return false
            }
        });
    }

    /**
     * Both filters are optional: catagoryId is added only when positive and name only when
     * non-null and non-empty, so a call with 0 and null sends just the paging arguments.
     */
    override fun getOtherList(catagoryId: Int, pageNum: Int, isDownload: Boolean, name: String?) {
        // No valid page: only stop the loading indicators
        if(pageNum <= 0 ){
            mRefUI.get()?.closeLoading()
            mRefUI.get()?.finishLoading()
            return
        }
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.CMS_TAGS_OTHER_LIST_API, false)
        if (catagoryId > 0) {
            httpArgsBuild.setArgs("catagoryId", catagoryId)
        }
        if(!name.isNullOrEmpty()){
            httpArgsBuild.setArgs("name", name)
        }
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        // This endpoint's data is decoded by doRequest straight into VideoListModel, so no
        // fastjson step is needed here.
        doRequest(httpArgsBuild, VideoListModel::class.java, object : HttpProcess<HttpResult<VideoListModel>>() {
            override fun onNext(rs: HttpResult<VideoListModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        view.setVideoList(rs.data!!, pageNum, isDownload)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.finishLoading()
                view.closeLoading();
            }

            // Failure stops both indicators here, as in getRecommendList and getFocusVideoList.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                mRefUI.get()?.finishLoading()
                return false
            }
        });
    }

    /**
     * Same flow as getOtherList but against the history endpoint, with no filters and no
     * page-number guard.
     */
    override fun getVideoHistoryList(pageNum: Int, isDownload: Boolean) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(PlayVideoApi.HISTORY_VIDEO_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(httpArgsBuild, VideoListModel::class.java, object : HttpProcess<HttpResult<VideoListModel>>() {
            override fun onNext(rs: HttpResult<VideoListModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        view.setVideoList(rs.data!!, pageNum, isDownload)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.finishLoading()
                view.closeLoading();
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                mRefUI.get()?.finishLoading()
                return false
            }
        });
    }


}
