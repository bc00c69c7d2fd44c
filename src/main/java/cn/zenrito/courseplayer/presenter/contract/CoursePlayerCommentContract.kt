/*
 * Declares the view and presenter pair for a course's comments: the presenter loads a page of
 * comments, saves a new one or deletes one by id, and each request has its own view callback for
 * the result.
 */
package cn.zenrito.courseplayer.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel

object CoursePlayerCommentContract {

    interface View : BaseContract.BaseView{
        fun courseCommentList(evas: VideoEvasModel, pageNumber: Int) //评价列表

        fun saveCommentSuc() //评论成功

        fun deleteCommentSuc(position: Int) //删除评论成功
    }

    interface Present : BaseContract.BasePresent{

        fun getCommentList(courseId: Int, pageNumber: Int) //获取评价列表

        fun saveComment(courseId: Int, content: String) //评论

        fun deleteComment(commentId: Int, position: Int) //删除评论
    }

}
