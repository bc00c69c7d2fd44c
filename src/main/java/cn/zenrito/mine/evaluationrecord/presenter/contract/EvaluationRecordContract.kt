/*
 * Pairs each presenter request with a view callback that receives its result together with the
 * pageNumber, or the commentId and index, given to the request.
 */
package cn.zenrito.mine.evaluationrecord.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.evaluationrecord.presenter.model.EvaluationRecordModel

object EvaluationRecordContract {

    interface View : BaseContract.BaseView {
        fun queryCommentList(evas: EvaluationRecordModel, pageNumber: Int)
        fun deleteCommentSuc(commentId:Int,index :Int)
    }

    interface Present : BaseContract.BasePresent {
        fun queryCommentList(pageNumber: Int)
        fun deleteComment(commentId: Int,index :Int)
    }
}
