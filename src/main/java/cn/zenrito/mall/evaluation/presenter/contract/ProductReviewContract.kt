/*
 * Pairs each review screen's presenter with its view: Present and View cover the paged review
 * list, and DetialPresent and DetialView cover one order's review detail plus add-to-cart.
 */
package cn.zenrito.mall.evaluation.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.evaluation.presenter.model.CommentDetialModel

/**
 * @Description : 商品评论
 */
object ProductReviewContract {

    interface Present : BaseContract.BasePresent {

        // 商品评论列表
        fun getCommentList(goodsId : Int, pageNumber : Int)

    }

    interface View : BaseContract.BaseView {

        // 商品评论列表
        fun goodsCommentListSuc(comments : GoodsCommentListModel, pageNumber : Int)

    }

    interface DetialPresent : BaseContract.BasePresent {

        /**
         * Looks up the review detail by order number; the result comes back through
         * DetialView.getCommentDetialSuc.
         */
        fun getCommentDetial(orderNo : String)

        /**
         * 加入购物车
         * @param goodsId : 商品ID
         */
        fun addCart(goodsId : Int)
    }

    interface DetialView : BaseContract.BaseView {

        /**
         * Called only when the reply code is 200 and its data is non-null.
         */
        fun getCommentDetialSuc(comments : CommentDetialModel)
    }
}
