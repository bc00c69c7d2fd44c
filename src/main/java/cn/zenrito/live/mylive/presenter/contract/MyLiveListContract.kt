/*
 * Pairs a presenter that loads a paged user live list and removes items with a view that gets each
 * page with its pageNum; both removals report through removeLikeSuc.
 */
package cn.zenrito.live.mylive.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel

object MyLiveListContract {
    interface Present : BaseContract.BasePresent {
        /**
         * 获取我的直播
         */
        fun getMyLiveList(categoryId: Int, name: String, pageNum: Int, type: Int);

        fun removeLike(liveIds: MutableList<Int?>)

        fun removeLive(ids: MutableList<Int?>)

    }

    interface View : BaseContract.BaseView {
        /**
         * 获取我的直播成功
         */
        fun getFindVideoListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)

        fun removeLikeSuc()
    }
}
