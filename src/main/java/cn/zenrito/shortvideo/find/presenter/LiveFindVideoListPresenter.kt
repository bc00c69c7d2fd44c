/*
 * A presenter that requests three paged video lists, each asking for 20 items per page with type
 * 10, from different endpoints. Each reply's string data is parsed with fastjson and handed, along
 * with the requested page number, to the view's getFindVideoListSuc. A code other than 200 shows
 * the server message as a toast, and every path that still has a view ends by closing the loading
 * state. If the view reference is already gone when a reply arrives, the reply is dropped.
 */
package cn.zenrito.shortvideo.find.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.page.LiveApi
import cn.zenrito.shortvideo.find.presenter.contract.LiveFindVideoListContract

import com.alibaba.fastjson.JSON

class LiveFindVideoListPresenter(view: LiveFindVideoListContract.View) :
    BasePresenter<LiveFindVideoListContract.View>(view), LiveFindVideoListContract.Present {
    /**
     * The data is parsed as a bare array, unlike the other two requests, which unwrap a
     * LiveFindVideoModel.
     */
    override fun getRecommendLiveList(liveId: Int, pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(
            LiveApi.FIND_RECOMMEND_VIDEO_LIST_API,
            false
        )
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        httpArgsBuild.setArgs("type", 10)
        // A liveId of 0 or less sends no liveId argument at all, which requests recommendations
        // without that filter.
        if (liveId > 0) {
            httpArgsBuild.setArgs("liveId", liveId)
        }
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                // Returning here also skips closeLoading, which is harmless because there is no
                // view left to update.
                if (view == null) return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        val list = JSON.parseArray(rs.data, LiveFindVideoModel.DataDTO::class.java)
                        // A null parse result becomes an empty list, so a 200 reply always reaches
                        // the view; for example, an empty page 1 still lets the view clear its
                        // list.
                        view.getFindVideoListSuc(list ?: ArrayList(), pageNum)
                    }else{
                        view.getFindVideoListSuc(ArrayList(), pageNum)
                    }

                } else {
                    // No list callback is made on failure, and the page number is not handed back.
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            // Network or parse errors only close the loading state; no toast is shown here.
            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    /**
     * name is sent as the title argument only when it is non-empty, so "" lists the whole
     * category; categoryId is always sent, even when it is 0.
     */
    override fun getFindLiveList(categoryId: Int, name: String, pageNum: Int) {
        val httpArgsBuild =
            HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.FIND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        httpArgsBuild.setArgs("catagoryId", categoryId)
        httpArgsBuild.setArgs("type", 10)
        if (name.isNotEmpty()) {
            httpArgsBuild.setArgs("title", name)
        }
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                if (view == null) return
                if (rs.code == HttpCode.code_200) {
                    // Unlike the recommend request, null data here skips the view callback
                    // completely, though loading is still closed.
                    if (rs.data != null) {
                        val data =
                            JSON.parseObject(rs.data, LiveFindVideoModel::class.java).getData()
                        view.getFindVideoListSuc(data, pageNum)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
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

    override fun getFocusVideoList(categoryId: Int, pageNum: Int) {
        val httpArgsBuild =
            HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.FOCUS_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNum)
        httpArgsBuild.setArgs("pageSize", 20)
        httpArgsBuild.setArgs("type", 10)
        // A categoryId of 0 or less leaves out the category filter, so the followed list is
        // requested across all categories.
        if (categoryId > 0) {
            httpArgsBuild.setArgs("catagoryId", categoryId)
        }
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                if (view == null) return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        val data =
                            JSON.parseObject(rs.data, LiveFindVideoModel::class.java).getData()
                        view.getFindVideoListSuc(data, pageNum)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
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
}
