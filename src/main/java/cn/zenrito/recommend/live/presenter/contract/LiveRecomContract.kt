/*
 * Pairs the live recommendation presenter with its view: the presenter asks for a page, and the
 * view receives the parsed entries together with that page number.
 */
package cn.zenrito.recommend.live.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel

object LiveRecomContract {

    interface Present : BaseContract.BasePresent {
        fun getRecommendLiveList(liveId: Int, pageNum: Int)

    }

    interface View : BaseContract.BaseView {
        fun getFindVideoListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)
    }
}
