/*
 * Requests one page of recommended videos, twenty items per page, and hands the result to the
 * view. The request arguments are built and passed to the base class's doRequest with a callback.
 * The callback reads the view through mRefUI and stops if it is gone. On a 200 code it parses the
 * JSON string data into video items; otherwise it shows a toast with the message. It closes the
 * loading indicator in either case, and also on error.
 */
package cn.zenrito.recommend.video.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.recommend.RecommendAapi
import cn.zenrito.recommend.video.presenter.contract.VideoRecomContract
import cn.zenrito.recommend.video.presenter.model.LiveFindVideoModel
import com.alibaba.fastjson.JSON

class VideoRecomPresenter(view: VideoRecomContract.View) : BasePresenter<VideoRecomContract.View>(view), VideoRecomContract.Present {

    override fun getRecommendVideoList(pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(RecommendAapi.FIND_RECOMMEND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        // The data arrives as a JSON array string and is parsed into DataBean
                        // items, which are then set on a new model.
                        val find_video_list = JSON.parseArray(rs.data, LiveFindVideoModel.DataBean::class.java)
                        val model = LiveFindVideoModel()
                        model.data = find_video_list
                        view.getRecommendVideoListSuc(model, pageNum)
                    } else {
                        // A 200 response with null data still counts as success: the view gets a
                        // fresh model, with no data set here, and the page number.
                        view.getRecommendVideoListSuc(LiveFindVideoModel(), pageNum)
                    }
                } else {
                    // On a non-200 code, only a toast is shown and the view gets no list callback;
                    // the view's indicators close on their own timeout.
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
}
