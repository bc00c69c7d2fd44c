/*
 * Groups the presenter and view interfaces for a short-video page. The presenter loads categories
 * and paged video lists, keyed by category id and page number. Categories are delivered to View,
 * and each page of the followed list is delivered to VideoListView together with its page number.
 */
package cn.zenrito.shortvideo.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.live.page.home.presenter.model.LiveCmsFollowModel

object LiveShortVideoPageContract {
    interface Present : BaseContract.BasePresent {
        fun getCmsCategory(type: Int)

        // 关注
        fun getFollowList(type: Int, categoryId: Int, pageNum: Int)

        // 热点推荐
        fun getRecommendVideoList(categoryId: Int, pageNum: Int)

        // 人气关注
        fun getFocusVideoList(categoryId: Int, pageNum: Int)
    }

    interface View : BaseContract.BaseView {
        fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>)
    }

    interface VideoListView : BaseContract.BaseView {
        fun getCmsFollowList(videoList: LiveCmsFollowModel, pageNum: Int)
    }
}
