/*
 * Defines the calls between the video and course list screen and MyVideoListPresenter. These are
 * two paged list loads filtered by category and name, plus two deletions by id list. The view
 * callbacks receive each page with its pageNum or report a completed removal.
 */
package cn.zenrito.mine.myvideo.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.myvideo.presenter.model.ClassDetialModel
import cn.zenrito.mine.myvideo.presenter.model.VideoModel

object MyVideoListContract {
    interface View : BaseContract.BaseView {
        fun getMyVideoListSuc(videos: VideoModel, pageNum: Int)
        fun getMyCourseListSuc(classDetialModel: ClassDetialModel, pageNum: Int)
        fun removeSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun getMyVideoList( categoryId: Int, name: String?, pageNum: Int)
        fun getMyCourseList( categoryId: Int, name: String?, pageNum: Int)
        fun removeVideo(ids: MutableList<Int>)
        fun removeCourse(ids: MutableList<Int>)
    }
}
