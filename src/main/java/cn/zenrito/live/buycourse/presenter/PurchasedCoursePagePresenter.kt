/*
 * Drives the purchased-course list page with two paged list queries and two id-based deletions.
 * Each method builds HTTP arguments and sends them through the base presenter's doRequest, then
 * answers the attached view. Every callback first resolves the view from mRefUI and stops at once
 * if it is gone. A 200 code delivers the result, any other code shows the server message as a
 * toast, and closeLoading runs afterwards. No state is kept between calls.
 */
package cn.zenrito.live.buycourse.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.buycourse.BuyCourseApi
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCoursePageContract
import com.alibaba.fastjson.JSON

class PurchasedCoursePagePresenter(view: PurchasedCoursePageContract.View) :BasePresenter<PurchasedCoursePageContract.View>(view),
    PurchasedCoursePageContract.Present {

    /**
     * Fetches one page of liked lives for the given type, with categoryId and title as optional
     * filters: categoryId 0 and an empty title send only pageNumber, pageSize and type, while
     * categoryId 5 and title "math" add both.
     */
    override fun getLiveLikeList(categoryId: Int, title: String, type: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.LIVE_LIKE_LIST_API, false)
        build.setArgs("pageNumber", pageNum)
        // Page size is fixed at 20 in both list queries, so pageNum alone selects the slice.
        build.setArgs("pageSize", 20)
        build.setArgs("type", type)
        if (categoryId > 0) {
            build.setArgs("catagoryId", categoryId)
        }
        if (title.isNotEmpty()) {
            build.setArgs("title", title)
        }
        // The body arrives as a raw JSON string and is parsed in the callback into
        // LiveFindVideoModel.
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    // A 200 with null data delivers nothing to the view but still closes loading
                    // below.
                    if (rs.data != null) {
                        val lives = JSON.parseObject(rs.data, LiveFindVideoModel::class.java)
                        // pageNum is handed back unchanged with the parsed list.
                        view.getFindVideoListSuc(lives.data, pageNum)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            // On a transport error the view, if still present, only has its loading closed, and no
            // toast is shown.
            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    /**
     * Follows the same path as getLiveLikeList against the bought-list endpoint but has no type
     * argument, and name is sent under the title key.
     */
    override fun getFindLiveList(categoryId: Int, name: String, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.LIVE_BUY_LIST_API, false)
        build.setArgs("pageNumber", pageNum)
        build.setArgs("pageSize", 20)
        if (categoryId > 0) {
            build.setArgs("catagoryId", categoryId)
        }
        if (name.isNotEmpty()) {
            build.setArgs("title", name)
        }
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        val lives = JSON.parseObject(rs.data, LiveFindVideoModel::class.java)
                        view.getFindVideoListSuc(lives.data, pageNum)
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

    /**
     * Sends all the given ids in one request, and the view hears of success only through
     * removeLikeSuc, with no data.
     */
    override fun removeLike(liveIds: MutableList<Int>) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.LIVE_REMOVE_LIKE_API, false)
        build.setArgs("liveIds", liveIds)
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.removeLikeSuc()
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

    /**
     * Deletes bought entries by id and reports success through the same removeLikeSuc callback as
     * removeLike.
     */
    override fun removeLive(ids: MutableList<Int>) {

        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.LIVE_REMOVE_BUY_LIST_API, false)
        build.setArgs("ids", ids)
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.removeLikeSuc()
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
