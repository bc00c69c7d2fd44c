package cn.zenrito.mine.leavingmessage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel

object VideoMsgContract {

    /**
     * changeCommentLike needs both videoId and the list position, but only isLike and position
     * come back in changeCommentLikeSuc.
     */
    interface Present : BaseContract.BasePresent {

        /**
         * 评论列表
         * @param videoId Int
         */
        fun videoEvasList(videoId: Int,pageNumber: Int)

        /**
         * 提交评论
         * @param videoId Int
         * @param content String
         */
        fun saveComment(videoId: Int, content: String)

        /**
         * 点赞评论
         * @param videoId Int
         * @param isLike Boolean
         */
        fun changeCommentLike(commentId: Int,  isLike: Boolean,videoId: Int,  position: Int)

        /**
         * 删除我的评论
         */
        fun deleteEva(commentId: Int, index: Int)

    }

    /**
     * videoEvasList hands back the pageNumber that was requested. videoCommentSuc carries no data.
     */
    interface View : BaseContract.BaseView {

        /**
         * 评论列表
         * @param evas VideoEvasModel
         */
        fun videoEvasList(evas: VideoEvasModel, pageNumber: Int)

        /**
         * 评论成功
         */
        fun videoCommentSuc()

        /**
         * 点赞评论成功
         */
        fun changeCommentLikeSuc(isLike: Boolean, position: Int)

        /**
         * 删除我的评论成功
         */
        fun deleteEvaSuc(commentId: Int, index: Int)

    }

}
