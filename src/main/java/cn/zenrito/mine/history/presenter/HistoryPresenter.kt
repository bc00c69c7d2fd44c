/*
 * Loads paged browsing-history lists for goods, videos and courses, and deletes entries from them
 * by ID. Each public method builds request arguments with HttpSimpleRxRequest.getHttpArgsBuild,
 * then hands them to doRequest together with the response model class and an HttpProcess callback.
 * In onNext, the callback reads the view from mRefUI and does nothing if it is gone. On code 200
 * it forwards the data to whichever typed view interface the view implements; on any other code it
 * toasts the server message. In both cases it then calls closeLoading. onError only calls
 * closeLoading.
 */
package cn.zenrito.mine.history.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.history.HistoryApi
import cn.zenrito.mine.history.presenter.contract.HistoryContract
import cn.zenrito.mine.history.presenter.model.HistoryCourseModel
import cn.zenrito.mine.history.presenter.model.HistoryGoodsModel
import cn.zenrito.mine.history.presenter.model.HistoryVideoModel

/**
 * The constructor accepts any BaseView, so every callback checks with `is` for GoodsView,
 * VideoView or CourseView before delivering results. A view that lacks the matching interface gets
 * closeLoading but no data.
 */
class HistoryPresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), HistoryContract.Present {


    /**
     * The date range is sent only when both ends are non-null: beginDate set with endDate null
     * sends neither. The name filter is sent whenever it is non-null. pageNumber is passed on
     * unchanged, with a fixed pageSize of 20.
     */
    override fun getGoodsHistoryList(beginDate: String?, endDate: String?, name: String?, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HistoryApi.HISTORY_GOODS_API, false)
        // A half-open range is dropped rather than sent on its own.
        if (beginDate != null && endDate != null) {
            httpArgsBuild.setArgs("beginDate", beginDate)
            httpArgsBuild.setArgs("endDate", endDate)
        }
        if (name != null) {
            httpArgsBuild.setArgs("name", name)
        }
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        // The page size is hard-coded here and in the two other list methods, so changing it means
        // editing all three.
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(
                httpArgsBuild, HistoryGoodsModel::class.java, object : HttpProcess<HttpResult<HistoryGoodsModel>>() {
            override fun onNext(rs: HttpResult<HistoryGoodsModel>) {
                // If the view has been released, the callback returns before closeLoading, so
                // nothing touches the UI.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    val data = rs.data
                    // A 200 response with null data delivers no list, but the loading indicator is
                    // still closed below.
                    if (data != null && view is HistoryContract.GoodsView) {
                        // The closure captures the requested pageNumber and passes it back, so the
                        // view knows which page this data belongs to.
                        view.goodsHistoryList(data, pageNumber)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Runs after both the success and the server-error branch, so loading is closed on
                // every response that reaches a live view.
                view.closeLoading()

            }

            // A transport or parsing failure shows no toast here; it only closes loading if the
            // view still exists.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    /**
     * Same flow as the goods list, using HISTORY_VIDEO_API, HistoryVideoModel and
     * VideoView.videoHistoryList.
     */
    override fun getVideoHistoryList(beginDate: String?, endDate: String?, name: String?, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HistoryApi.HISTORY_VIDEO_API, false)
        if (beginDate != null && endDate != null) {
            httpArgsBuild.setArgs("beginDate", beginDate)
            httpArgsBuild.setArgs("endDate", endDate)
        }
        if (name != null) {
            httpArgsBuild.setArgs("name", name)
        }
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(
                httpArgsBuild, HistoryVideoModel::class.java, object : HttpProcess<HttpResult<HistoryVideoModel>>() {
            override fun onNext(rs: HttpResult<HistoryVideoModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    val data = rs.data
                    if (data != null && view is HistoryContract.VideoView) {
                        view.videoHistoryList(data, pageNumber)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()

            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    /**
     * Same flow as the goods list, using HISTORY_COURSE_API, HistoryCourseModel and
     * CourseView.courseHistoryList.
     */
    override fun getCourseHistoryList(beginDate: String?, endDate: String?, name: String?, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HistoryApi.HISTORY_COURSE_API, false)
        if (beginDate != null && endDate != null) {
            httpArgsBuild.setArgs("beginDate", beginDate)
            httpArgsBuild.setArgs("endDate", endDate)
        }
        if (name != null) {
            httpArgsBuild.setArgs("name", name)
        }
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(
                httpArgsBuild, HistoryCourseModel::class.java, object : HttpProcess<HttpResult<HistoryCourseModel>>() {
            override fun onNext(rs: HttpResult<HistoryCourseModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    val data = rs.data
                    if (data != null && view is HistoryContract.CourseView) {
                        view.courseHistoryList(data, pageNumber)

                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }


    /**
     * An empty ID list returns at once: no request is sent, no callback fires and closeLoading is
     * not called.
     */
    override fun deleteCourseHistory(courseIds: MutableList<Int>) {
        if (courseIds.isEmpty())
            return
        val arg = HttpSimpleRxRequest.getHttpArgsBuild(HistoryApi.DELETE_COURSE_API, false)
        // The whole list is set as a single argument value; how it is encoded is up to
        // HttpArgsBuild.
        arg.setArgs("courseIds", courseIds)
        // The response body is typed as String and never read; only the result code decides
        // success.
        doRequest(arg, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // On success, the view is told that the deletion finished and is left to
                    // refresh its own list.
                    if (view is HistoryContract.CourseView) {
                        view.deleteCourseHistorySuc()
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    /**
     * Mirrors deleteCourseHistory for goods IDs, reporting success through GoodsView.
     */
    override fun deleteGoodsHistory(goodsIds: MutableList<Int>) {
        if (goodsIds.isEmpty())
            return
        val arg = HttpSimpleRxRequest.getHttpArgsBuild(HistoryApi.DELETE_GOODS_API, false)
        arg.setArgs("goodsIds", goodsIds)

        doRequest(arg, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    if (view is HistoryContract.GoodsView) {
                        view.deleteGoodsHistorySuc()
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    /**
     * Mirrors deleteCourseHistory for video IDs, reporting success through VideoView.
     */
    override fun deleteVideoHistory(videoIds: MutableList<Int>) {
        if (videoIds.isEmpty())
            return
        val arg = HttpSimpleRxRequest.getHttpArgsBuild(HistoryApi.DELETE_VIDEO_API, false)
        arg.setArgs("videoIds", videoIds)
        doRequest(arg, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (view is HistoryContract.VideoView) {
                        view.deleteVideoHistorySuc()
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }
}
