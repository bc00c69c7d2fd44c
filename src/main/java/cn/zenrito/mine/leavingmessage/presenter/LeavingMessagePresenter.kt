/*
 * Fetches a paged list of video comments and deletes single comments, passing each outcome to the
 * attached view. Each method sets request arguments on a builder from HttpSimpleRxRequest, hands
 * it to doRequest with the expected payload class, and handles the reply in an HttpProcess
 * callback. A callback does nothing if mRefUI yields no view. Otherwise a 200 code forwards the
 * result and any other code toasts the server message. The view's loading state is closed after
 * every reply the callback handles and after every error.
 */
package cn.zenrito.mine.leavingmessage.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.leavingmessage.VideoEvasApi
import cn.zenrito.mine.leavingmessage.presenter.contract.LeavingMessageContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class LeavingMessagePresenter internal constructor(view: LeavingMessageContract.View) : BasePresenter<LeavingMessageContract.View>(view), LeavingMessageContract.Present {
    override fun videoEvasList(pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(VideoEvasApi.VIDEO_EVAS_API,false)
        // pageNumber is sent as given and also handed back to the view with the result, while the
        // page size stays fixed at 20.
        httpArgsBuild.setArgs("pageNumber",pageNumber)
        httpArgsBuild.setArgs("pageSize",20)
        doRequest(httpArgsBuild, VideoEvasModel::class.java,object : HttpProcess<HttpResult<VideoEvasModel>>(){
            override fun onNext(rs: HttpResult<VideoEvasModel>) {
                val view = mRefUI.get()
                if(view == null)return
                if(rs.code == HttpCode.code_200){
                    // A 200 reply with no data forwards nothing to the view but still reaches
                    // closeLoading below.
                    if(rs.data != null){
                        view.videoEvasList(rs.data!!,pageNumber)
                    }
                }else{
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

    override fun deleteEva(commentId: Int,index: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(VideoEvasApi.DELETE_EVAS_API,false)
        httpArgsBuild.setArgs("commentId",commentId)
        // Deletion is sent as GET, while the list request keeps whatever request type
        // getHttpArgsBuild chose.
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                if(view == null)return
                if(rs.code == HttpCode.code_200){
                    // commentId and index come from the call, not the reply, so the view receives
                    // the same values it passed in.
                    view.deleteEvaSuc(commentId,index)
                }else{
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
