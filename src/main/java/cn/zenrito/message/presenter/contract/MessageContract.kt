/*
 * Pairs the message view callbacks with the presenter requests: getMessageList answers through
 * getMessageListSuc with the same pageNumber, and deleteMessage answers through deleteMessageSuc
 * with the same ids.
 */
package cn.zenrito.message.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.message.presenter.model.MessageModel

object MessageContract {
    interface View : BaseContract.BaseView {
        fun getMessageListSuc(messages: MessageModel, pageNumber: Int)
        fun deleteMessageSuc(messageIds: MutableList<Int>)

    }

    interface Present : BaseContract.BasePresent {
        fun getMessageList(pageNumber: Int)
        fun deleteMessage(messageIds: MutableList<Int>)
    }
}
