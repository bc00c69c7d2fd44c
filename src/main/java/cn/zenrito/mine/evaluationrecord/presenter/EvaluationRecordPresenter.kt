/*
 * Sends comment-list and comment-delete requests and reports their results to the view held in
 * mRefUI. Each method builds arguments on an HttpArgsBuild, then hands doRequest the expected data
 * class and an HttpProcess callback. A response code of 200 goes to the view, and any other code
 * toasts the server message. When mRefUI yields no view, the result is dropped.
 */
package cn.zenrito.mine.evaluationrecord.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.evaluationrecord.EvaluationApi
import cn.zenrito.mine.evaluationrecord.presenter.contract.EvaluationRecordContract
import cn.zenrito.mine.evaluationrecord.presenter.model.EvaluationRecordModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class EvaluationRecordPresenter : BasePresenter<EvaluationRecordContract.View>, EvaluationRecordContract.Present {

    constructor(view: EvaluationRecordContract.View) : super(view)


    /**
     * Pages hold a fixed 20 items, and pageNumber is handed back unchanged with the result.
     */
    override fun queryCommentList(pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(EvaluationApi.EVALUATION_CENTER_API, false)
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        httpArgsBuild.setArgs("pageSize", 20)

        doRequest(httpArgsBuild, EvaluationRecordModel::class.java, object : HttpProcess<HttpResult<EvaluationRecordModel?>>() {
            override fun onNext(rs: HttpResult<EvaluationRecordModel?>) {
                val view = mRefUI.get() ?: return
                if (HttpCode.code_200 == rs.code) {
                    // A 200 response with null data reaches no view callback, but closeLoading
                    // below still runs.
                    rs.data?.let {
                        view.queryCommentList(it, pageNumber)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }
        })
    }

    /**
     * index is not sent to the server; it only travels back to the view with commentId on success.
     */
    override fun deleteComment(commentId: Int, index :Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(EvaluationApi.DELETE_COMMENT_API, false)
        httpArgsBuild.setArgs("commentId", commentId)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get() ?: return
                if (HttpCode.code_200 == rs.code) {
                    // closeLoading is called here only on the failure branch, not after a
                    // successful delete.
                    view.deleteCommentSuc(commentId,index)
                } else {
                    ToastHelper.showToast(rs.msg)
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }
        })
    }

}
