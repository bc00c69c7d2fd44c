/*
 * Fetches a page of messages and deletes messages through doRequest, reporting results to a
 * MessageContract.View. Both callbacks follow one path: do nothing if mRefUI yields no view, pass
 * data to the view on code 200, otherwise toast the server message, then close loading whenever a
 * view exists.
 */
package cn.zenrito.message.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.message.MessgeApi
import cn.zenrito.message.presenter.contract.MessageContract
import cn.zenrito.message.presenter.model.MessageModel

class MessagePresenter(view: MessageContract.View) :
    BasePresenter<MessageContract.View>(view), MessageContract.Present {
    override fun getMessageList(pageNumber: Int) {
        val akb =
            HttpSimpleRxRequest.getHttpArgsBuild(MessgeApi.MESSAGE_LIST_API, false)
        akb.setArgs("pageNumber", pageNumber)
        // Page size is fixed at 20 per request. pageNumber is handed back to the view with the
        // model so it knows which page the list belongs to.
        akb.setArgs("pageSize", 20)
        doRequest(akb, MessageModel::class.java, object : HttpProcess<HttpResult<MessageModel?>>() {
            override fun onNext(rs: HttpResult<MessageModel?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 response with null data calls no success method, but loading is still
                    // closed below.
                    rs.data?.let { ui.getMessageListSuc(it, pageNumber) }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun deleteMessage(messageIds: MutableList<Int>) {
        val akb =
            HttpSimpleRxRequest.getHttpArgsBuild(MessgeApi.MESSAGE_DELETE_API, false)
        akb.setArgs("messageIds", messageIds)
        doRequest(akb, MessageModel::class.java, object : HttpProcess<HttpResult<MessageModel?>>() {
            override fun onNext(rs: HttpResult<MessageModel?>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // The view receives the same id list that was sent, not anything from the
                    // response body, so a 200 response is taken as deletion of every given id.
                    ui.deleteMessageSuc(messageIds)
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
