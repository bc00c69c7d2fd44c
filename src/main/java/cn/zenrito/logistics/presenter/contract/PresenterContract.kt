/*
 * Declares the view and presenter interfaces for an order's comment screen, where each presenter
 * request has a matching view success callback: comment details, order details and comment
 * submission.
 */
package cn.zenrito.logistics.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.evaluate.presenter.bean.UpdateCommentModel
import cn.zenrito.evaluate.presenter.model.CommentModel
import cn.zenrito.evaluate.presenter.model.OrderInfoModel

object PresenterContract {
    interface View : BaseContract.BaseView{
        fun getCommentDetialSuc(comment: CommentModel)
        fun orderDetialSuc(orderInfo: OrderInfoModel)
        fun submitCommentSuc()
    }

    /**
     * Both detail lookups take the order number as a plain string, while a submission takes a
     * whole UpdateCommentModel rather than separate fields.
     */
    interface Present : BaseContract.BasePresent{

        /**
         * 评价详情
         */
        fun getCommentDetial(orderNo:String)
        /**
         * 订单详情
         */
        fun getOrderDetial(orderNo:String)

        /**
         * 提交评价
         */
        fun submitComment(comment: UpdateCommentModel)

    }
}
