/*
 * Fetches one page of recommended live entries for the view. getRecommendLiveList builds the
 * request arguments and hands them to doRequest. The callback parses the reply's data string as a
 * JSON array and passes the list, with the requested page number, to getFindVideoListSuc. Once a
 * reply or error arrives, the loading indicator is closed, provided the view is still available.
 */
package cn.zenrito.recommend.live.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.recommend.RecommendAapi
import cn.zenrito.recommend.live.presenter.contract.LiveRecomContract
import com.alibaba.fastjson.JSON

class LiveRecomPresenter(view: LiveRecomContract.View) :
    BasePresenter<LiveRecomContract.View>(view),
    LiveRecomContract.Present {
    override fun getRecommendLiveList(liveId: Int, pageNum: Int) {
        val requestArg = HttpSimpleRxRequest.getHttpArgsBuild(RecommendAapi.FIND_RECOMMEND_LIVE_LIST_API, false)
        requestArg.setArgs("pageNumber", pageNum)
        requestArg.setArgs("pageSize", 20)
        requestArg.setArgs("type", 10)
        // liveId is sent only when positive, so 0 or a negative id asks for the list without it.
        if (liveId > 0)
            requestArg.setArgs("liveId", liveId)
        doRequest(requestArg, String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                // If mRefUI yields no view, the reply is dropped and nothing below runs, not even
                // closeLoading.
                val view = mRefUI.get()?:return
                if (rs.code == HttpCode.Companion.code_200) {
                    // A 200 reply with null data still reports an empty list for pageNum, so the
                    // view treats that page as having no entries.
                    if (rs.data != null) {
                        val videos =
                            JSON.parseArray(rs.data, LiveFindVideoModel.DataDTO::class.java)
                        view.getFindVideoListSuc(videos?: mutableListOf(), pageNum)
                    } else {
                        view.getFindVideoListSuc(mutableListOf(), pageNum)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                // A failed request reaches the view only as closeLoading; getFindVideoListSuc is
                // not called.
                mRefUI.get()?.closeLoading()
                return false
            }

        })

    }

}
