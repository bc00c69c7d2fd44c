/*
 * Drives the comments of one video: it pages them, deletes them, posts new ones and toggles likes,
 * and reports each outcome to the attached view. Every method sets arguments on a builder from
 * HttpSimpleRxRequest, calls doRequest with the expected payload class, and handles the reply in
 * an HttpProcess callback. A callback does nothing if mRefUI yields no view. A 200 code calls the
 * view's matching success method, and any other code toasts the server message. closeLoading
 * follows each handled reply and each error, except that a successful post leaves it to the reload
 * it starts.
 */
package cn.zenrito.mine.leavingmessage.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.mine.leavingmessage.VideoMsgApi
import cn.zenrito.mine.leavingmessage.presenter.contract.VideoMsgContract
import cn.zenrito.okhttp.extend.request.RequestConfig

class VideoMsgPresenter internal constructor(view: VideoMsgContract.View) : BasePresenter<VideoMsgContract.View>(view), VideoMsgContract.Present {
    override fun videoEvasList(videoId: Int,pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(VideoMsgApi.VIDEO_EVAS_API,false)
        httpArgsBuild.setArgs("videoId",videoId)
        httpArgsBuild.setArgs("pageNumber",pageNumber)
        // videoId scopes the list to one video, and the page size is fixed at 20.
        httpArgsBuild.setArgs("pageSize",20)
        doRequest(httpArgsBuild, VideoEvasModel::class.java,object : HttpProcess<HttpResult<VideoEvasModel>>(){
            override fun onNext(rs: HttpResult<VideoEvasModel>) {
                val view = mRefUI.get()
                if(view == null)return
                if(rs.code == HttpCode.code_200){
                    // A 200 reply without data updates nothing but still closes loading.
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
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(VideoMsgApi.DELETE_EVAS_API,false)
        httpArgsBuild.setArgs("commentId",commentId)
        // Like the like toggle, deletion goes out as GET, while listing and posting keep the
        // builder's default type.
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                if(view == null)return
                if(rs.code == HttpCode.code_200){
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

    /**
     * Posting needs a second request on success, so loading stays open across both calls.
     */
    override fun saveComment(videoId: Int, content: String) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(VideoMsgApi.SAVE_EVAS_API,false)
        httpArgsBuild.setArgs("videoId",videoId)
        httpArgsBuild.setArgs("content",content)
        doRequest(httpArgsBuild, String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                if(view == null)return
                if(rs.code == HttpCode.code_200){
                    // The view hears of the post before the reload is sent, so a later failure of
                    // the reload doesn't undo this notice.
                    view.videoCommentSuc()
                    // Reload the first page; its response closes the loading state
                    videoEvasList(videoId,1)
                }else{
                    ToastHelper.showToast(rs.msg)
                    // Failure starts no reload, so loading has to be closed here.
                    view.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    override fun changeCommentLike(commentId: Int, isLike: Boolean, videoId: Int, position: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(VideoMsgApi.LIKE_COMMENT_API,false)
        httpArgsBuild.setArgs("videoId",videoId)
        httpArgsBuild.setArgs("commentId",commentId)
        // isLike is the state being requested, and on success the same value goes back to the view
        // together with position, so the view never reads a like state from the reply.
        httpArgsBuild.setArgs("isLike",isLike)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get()
                if(view == null)return
                if(rs.code == HttpCode.code_200){
                    view.changeCommentLikeSuc(isLike,position)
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
