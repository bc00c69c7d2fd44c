/*
 * Sends the course-player comment requests (a paged list, a delete and a save) and routes each
 * server reply to the comment view. Each method builds its arguments with
 * HttpSimpleRxRequest.getHttpArgsBuild and passes them to doRequest with the expected data class.
 * It then handles the reply in an HttpProcess callback. Callbacks reach the view only through
 * mRefUI, and return without any UI work when it yields no view of the contract type. A code other
 * than HttpCode.code_200 shows rs.msg as a toast, and onError only closes the loading state.
 */
package cn.zenrito.courseplayer.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.courseplayer.CoursePlayerApi
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerCommentContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig

class CoursePlayerCommentPresenter(view: CoursePlayerCommentContract.View) :
        BasePresenter<CoursePlayerCommentContract.View>(view), CoursePlayerCommentContract.Present {
    /**
     * Page size is fixed at 20 here, and pageNumber is handed back unchanged with the list so the
     * view can tell which page the result belongs to.
     */
    override fun getCommentList(courseId: Int, pageNumber: Int) {
        val mHttpArgsBuild = HttpSimpleRxRequest
                .getHttpArgsBuild(CoursePlayerApi.GET_COURSE_COMMENT_LIST_API, false)
                .apply {
                    setArgs("courseId", courseId)
                    setArgs("pageNumber", pageNumber)
                    setArgs("pageSize", 20)
                }
        doRequest(mHttpArgsBuild, VideoEvasModel::class.java, object : HttpProcess<HttpResult<VideoEvasModel>>() {
            override fun onNext(rs: HttpResult<VideoEvasModel>) {
                // The as? cast turns both a missing view and a view of another type into null, so
                // the callback returns before touching any UI.
                val view = mRefUI.get() as? CoursePlayerCommentContract.View
                        ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 reply with null data calls no list callback, but closeLoading below
                    // still runs.
                    rs.data?.let { view.courseCommentList(it, pageNumber) }
                } else {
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

    /**
     * position is never sent to the server; it is only passed back through deleteCommentSuc so the
     * view knows which row the deleted id belongs to.
     */
    override fun deleteComment(commentId: Int, position: Int) {
        val httpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.DELETE_COMMENT_API, false)
        httpArgsBuild.setArgs("commentId", commentId)
        // This request is set to GET, while getCommentList and saveComment keep whatever request
        // type the builder starts with.
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() as? CoursePlayerCommentContract.View
                        ?: return
                if (rs.code == HttpCode.code_200) {
                    // On success closeLoading is not called here; only the failure branch and
                    // onError close it in this method.
                    view.deleteCommentSuc(position)
                } else {
                    ToastHelper.showToast(rs.msg)
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun saveComment(courseId: Int, content: String) {
        val mHttpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.SAVE_COMMENT_API, false)
                .apply {
                    setArgs("courseId", courseId)
                    setArgs("content", content)
                }
        doRequest(mHttpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() as? CoursePlayerCommentContract.View
                        ?: return
                if (rs.code == HttpCode.code_200) {
                    // As with delete, a successful save reports only saveCommentSuc and leaves
                    // loading open as far as this callback is concerned.
                    view.saveCommentSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }
}
