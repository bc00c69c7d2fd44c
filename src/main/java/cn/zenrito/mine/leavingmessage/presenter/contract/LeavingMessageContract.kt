/*
 * Pairs presenter and view interfaces for the user's own video comments: the presenter loads a
 * page or deletes a comment by id and list index, and the view receives the page with its number
 * or the deleted id and index.
 */
package cn.zenrito.mine.leavingmessage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel

object LeavingMessageContract {

    interface Present : BaseContract.BasePresent {

        /**
         * 我的视频评论列表
         */
        fun videoEvasList(pageNumber: Int)

        /**
         * 删除我的评论
         */
        fun deleteEva(commentId: Int, index: Int)

    }

    interface View : BaseContract.BaseView {

        /**
         * 评论列表
         * @param evas VideoEvasModel
         */
        fun videoEvasList(evas: VideoEvasModel, pageNumber: Int)

        /**
         * 删除我的评论成功
         */
        fun deleteEvaSuc(commentId: Int, index: Int)

    }

}
