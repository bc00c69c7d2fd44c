/*
 * Loads the categories, the paged video lists and the expert status for a popular-science page and
 * hands each result to the view attached at the time. Each method builds request arguments, starts
 * the call with doRequest, and in onNext takes the view, narrows it to the contract interface that
 * method needs, and either passes the data on or toasts the server message. Categories and expert
 * status need a PopularSciencePageContract.View, while the three list requests need a
 * PopularSciencePageContract.VideoListView. Every callback closes the loading state as its last
 * step, whether the call succeeded, returned a non-200 code or failed in transport.
 */
package cn.zenrito.shortvideo.home.presenter

import cn.zenrito.ShortVideoApi
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.shortvideo.home.presenter.contract.PopularSciencePageContract
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.shortvideo.home.presenter.model.CmsFollowModel
import cn.zenrito.home.model.ExpertStatusModel
import com.alibaba.fastjson.JSON

/**
 * The constructor accepts the general BaseContract.BaseView, and every callback checks at run time
 * which page interface the view implements before calling it.
 */
class PopularSciencePagePresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), PopularSciencePageContract.Present {

    /**
     * Delivers the server's category list as parsed, with no entry added in front, and leaves the
     * request method at the builder's default.
     */
    override fun getCmsCategory(type: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.CMS_CATEGORY_LIST_API, false)
        build.setArgs("type",type)
        // The data arrives as a String and is turned into CmsCategoryModel objects here; a null
        // result from parseArray means cmsCategorySuc is skipped.
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // When no view is held, the response is dropped without closing loading or
                // toasting.
                val view = mRefUI.get() ?: return
                // If the view does not implement the page contract, the whole response is ignored,
                // including closeLoading.
                if (view is PopularSciencePageContract.View) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            JSON.parseArray(it,CmsCategoryModel::class.java)?.let { it1 ->
                                view.cmsCategorySuc(it1)
                            }
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    // Reached after success and after a non-200 toast alike, so loading is cleared
                    // even when data was null.
                    view.closeLoading()
                }
            }

            // On a transport error the view, if still held, only has its loading closed; no
            // message is toasted from here.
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
     * Sends pageNumber and a page size of 20 and sets no request method, so this call goes out
     * with the builder's default method, while the other list requests ask for GET.
     */
    override fun getRecommendVideoList(categoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.FIND_RECOMMEND_VIDEO_LIST_API, false)
        build.setArgs("pageNumber", pageNum)
        build.setArgs("pageSize", 20)
        doRequest(build, CmsFollowModel::class.java, object : HttpProcess<HttpResult<CmsFollowModel>>() {
            override fun onNext(rs: HttpResult<CmsFollowModel>) {
                val view = mRefUI.get() ?: return
                // List results need the VideoListView interface; a view implementing only the page
                // View gets no list and no closeLoading.
                if (view is PopularSciencePageContract.VideoListView) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            // The requested pageNum goes back with the data so the view can tell
                            // which page arrived.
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
     * Sends pageNum, a page size of 20, and categoryId and type fixed at 1 over GET, and delivers
     * the result through the same list callback as the other two list requests.
     */
    override fun getFocusVideoList(categoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.FIND_FOCUS_VIDEO_LIST_API, false)
        build.setArgs("pageNum", pageNum)
        build.setArgs("pageSize", 20)
        build.setArgs("categoryId", 1)
        build.setArgs("type", 1)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, CmsFollowModel::class.java, object : HttpProcess<HttpResult<CmsFollowModel>>() {
            override fun onNext(rs: HttpResult<CmsFollowModel>) {
                val view = mRefUI.get() ?: return
                if (view is PopularSciencePageContract.VideoListView) {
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
     * All caller values are sent unchanged along with a page size of 20, and the result reaches
     * the view the same way as the other list requests.
     */
    override fun getFollowList(type: Int, categoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.CMS_FOLLOW_API, false)
        build.setArgs("type", type)
        build.setArgs("categoryId", categoryId)
        build.setArgs("pageNum", pageNum)
        build.setArgs("pageSize", 20)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, CmsFollowModel::class.java, object : HttpProcess<HttpResult<CmsFollowModel>>() {
            override fun onNext(rs: HttpResult<CmsFollowModel>) {
                val view = mRefUI.get() ?: return
                if (view is PopularSciencePageContract.VideoListView) {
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
     * Fetches the expert status with no arguments over GET and passes it to getExpertStatusSuc on
     * a page View.
     */
    override fun getExpertStatus() {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.EXPERT_STATUS_API, false)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, ExpertStatusModel::class.java, object : HttpProcess<HttpResult<ExpertStatusModel>>() {
            override fun onNext(rs: HttpResult<ExpertStatusModel>) {
                val view = mRefUI.get() ?: return
                // The status goes to the page View interface, not to VideoListView, so a list-only
                // view never receives it.
                if (view is PopularSciencePageContract.View) {
                    if (rs.code == HttpCode.code_200) {
                        rs.data?.let {
                            view.getExpertStatusSuc(it)
                        }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    // Loading is closed after both the success path and the non-200 toast.
                    view.closeLoading()
                }
            }

            // A failed request closes loading on a held view and shows no message.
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
