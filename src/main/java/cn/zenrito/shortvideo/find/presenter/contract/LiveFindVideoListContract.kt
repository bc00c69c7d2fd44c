/*
 * Pairs a presenter that takes three paged list requests (by category and hotkey, by category
 * alone, or by live id) with a view that receives their results.
 */
package cn.zenrito.shortvideo.find.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel

object LiveFindVideoListContract {

    interface Present : BaseContract.BasePresent {
        fun getFindLiveList(categoryId: Int, hotkey: String, pageNum: Int)

        fun getFocusVideoList(categoryId: Int, pageNum: Int)

        fun getRecommendLiveList(liveId: Int, pageNum: Int)
    }

    interface View : BaseContract.BaseView {
        /**
         * All three presenter requests report success through this one callback, which passes back
         * the page number with the list.
         */
        fun getFindVideoListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)
    }
}
