/*
 * Declares the recommend-video contract: the presenter is asked for a page by number, and the view
 * receives each loaded page with its number.
 */
package cn.zenrito.recommend.video.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.recommend.video.presenter.model.LiveFindVideoModel

object VideoRecomContract {
    interface Present : BaseContract.BasePresent {
        fun getRecommendVideoList(pageNum: Int)
    }

    interface View : BaseContract.BaseView {
        fun getRecommendVideoListSuc(videos: LiveFindVideoModel, pageNum: Int)
    }
}
