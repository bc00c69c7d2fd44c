/*
 * Declares the list page's two paged queries, its two id-based deletions and the two view
 * callbacks their results reach. Both deletions report success through removeLikeSuc.
 */
package cn.zenrito.live.buycourse.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel

object PurchasedCoursePageContract {
    interface Present : BaseContract.BasePresent {
        fun getLiveLikeList(categoryId: Int, title: String, type: Int, pageNum: Int)
        fun getFindLiveList(categoryId: Int, name: String, pageNum: Int)
        fun removeLike(liveIds: MutableList<Int>)
        fun removeLive(ids: MutableList<Int>)
    }

    interface View : BaseContract.BaseView {
        /**
         * 获取直播列表成功
         */
        fun getFindVideoListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)


        /**
         * 移除收藏成功
         */
        fun removeLikeSuc()
    }

}
