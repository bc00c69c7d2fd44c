/*
 * Fetches the category tabs and the paged video lists for a live short-video page, and hands each
 * result to the view that is attached at the time. Every method follows the same path: build the
 * request arguments, start it with doRequest, then in onNext look up the view, check it against
 * the contract interface it needs, and pass data on or toast the server message. Category results
 * go only to a LiveShortVideoPageContract.View, and list results go only to a
 * LiveShortVideoPageContract.VideoListView. Each callback ends by calling closeLoading, so the
 * view's loading state is cleared on success, on a non-200 code and on a transport error.
 */
package cn.zenrito.shortvideo.home.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.page.LiveApi
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.live.page.home.presenter.model.LiveCmsFollowModel
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.shortvideo.home.presenter.contract.LiveShortVideoPageContract
import com.alibaba.fastjson.JSON

/**
 * The constructor takes the broad BaseContract.BaseView, so one presenter can serve either page
 * kind, and each callback narrows the type at run time before it calls a contract method.
 */
class LiveShortVideoPagePresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), LiveShortVideoPageContract.Present {

    /**
     * Requests the category list and delivers it with an extra first entry; the request method is
     * left at the builder's default, unlike the list methods, which ask for GET.
     */
    override fun getCmsCategory(type: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.CMS_CATEGORY_LIST_API, false)
        build.setArgs("type",type)
        // The body is asked for as a raw String and parsed into a list of models below, so a
        // malformed array fails inside the callback rather than in doRequest.
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // If the view is no longer held, the callback returns at once and nothing is shown
                // or closed.
                val view = mRefUI.get() ?: return
                // A view that does not implement the page contract gets nothing, not even
                // closeLoading.
                if (view is LiveShortVideoPageContract.View) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            JSON.parseArray(it, LiveCmsCategoryModel::class.java)?.let { it1 ->
                                // Prepend a "recommended" pseudo-category in front of the server list
                                val model = LiveCmsCategoryModel()
                                model.name = "推荐"
                                // The id -1 marks the entry added here, not one from the server;
                                // for a server list [A, B] the view receives [added entry, A, B].
                                model.categoryId = -1
                                // The list from parseArray is modified in place at index 0, so the
                                // server order is kept behind the added entry.
                                it1.add(0,model)
                                view.cmsCategorySuc(it1)
                            }
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    // This runs for a 200 with null data or an unparsable array as well, so
                    // loading is closed even when cmsCategorySuc is never called.
                    view.closeLoading()
                }
            }

            // A failed request only clears loading here; unlike a non-200 result, no toast is
            // shown from this callback.
            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                if (view != null) {
                    view.closeLoading()
                }
                return false
            }
        })
    }

    /**
     * Asks for page pageNum of the recommended list with 20 items a page and type 1, using the
     * argument name pageNumber where the other list calls use pageNum.
     */
    override fun getRecommendVideoList(categoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.FIND_RECOMMEND_VIDEO_LIST_API, false)
        build.setArgs("pageNumber", pageNum)
        build.setArgs("pageSize", 20)
        build.setArgs("type", 1)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, LiveCmsFollowModel::class.java, object : HttpProcess<HttpResult<LiveCmsFollowModel>>() {
            override fun onNext(rs: HttpResult<LiveCmsFollowModel>) {
                val view = mRefUI.get() ?: return
                // Paged results go only to a VideoListView, a different interface from the one
                // that receives categories.
                if (view is LiveShortVideoPageContract.VideoListView) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            // pageNum is handed back with the data, so the view learns which
                            // requested page this response answers.
                            view.getCmsFollowList(it, pageNum)
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                if (view != null) {
                    view.closeLoading()
                }
                return false
            }
        })
    }

    /**
     * Requests the followed-video list with 20 items a page, sending categoryId and type as the
     * fixed value 1, and delivers it through the same getCmsFollowList callback as the other list
     * requests.
     */
    override fun getFocusVideoList(categoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.FIND_FOCUS_VIDEO_LIST_API, false)
        build.setArgs("pageNum", pageNum)
        build.setArgs("pageSize", 20)
        build.setArgs("categoryId", 1)
        build.setArgs("type", 1)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, LiveCmsFollowModel::class.java, object : HttpProcess<HttpResult<LiveCmsFollowModel>>() {
            override fun onNext(rs: HttpResult<LiveCmsFollowModel>) {
                val view = mRefUI.get() ?: return
                if (view is LiveShortVideoPageContract.VideoListView) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            view.getCmsFollowList(it, pageNum)
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                if (view != null) {
                    view.closeLoading()
                }
                return false
            }
        })
    }

    /**
     * Sends all three arguments as given, plus a page size of 20, over GET; the result reaches the
     * view the same way as the other list methods.
     */
    override fun getFollowList(type: Int, categoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.CMS_FOLLOW_API, false)
        build.setArgs("type", type)
        build.setArgs("categoryId", categoryId)
        build.setArgs("pageNum", pageNum)
        build.setArgs("pageSize", 20)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, LiveCmsFollowModel::class.java, object : HttpProcess<HttpResult<LiveCmsFollowModel>>() {
            override fun onNext(rs: HttpResult<LiveCmsFollowModel>) {
                val view = mRefUI.get() ?: return
                if (view is LiveShortVideoPageContract.VideoListView) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            view.getCmsFollowList(it, pageNum)
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                if (view != null) {
                    view.closeLoading()
                }
                return false
            }
        })
    }
}
