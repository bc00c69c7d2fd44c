/*
 * Has the same shape as the short-video page contract, but uses CmsCategoryModel and
 * CmsFollowModel and adds the expert-status request. One presenter therefore handles both category
 * and list loading and the status lookup. Categories and status go to View, and paged list results
 * go to VideoListView with their page number.
 */
package cn.zenrito.shortvideo.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.shortvideo.home.presenter.model.CmsFollowModel
import cn.zenrito.home.model.ExpertStatusModel

object PopularSciencePageContract {
    interface Present : BaseContract.BasePresent {
        fun getCmsCategory(type: Int)

        // 关注
        fun getFollowList(type: Int, categoryId: Int, pageNum: Int)

        // 热点推荐
        fun getRecommendVideoList(categoryId: Int, pageNum: Int)

        // 人气关注
        fun getFocusVideoList(categoryId: Int, pageNum: Int)

        // 获取专家状态
        fun getExpertStatus()
    }

    interface View : BaseContract.BaseView {
        fun cmsCategorySuc(cates: List<CmsCategoryModel>)

        // 获取专家状态成功
        fun getExpertStatusSuc(statusBean: ExpertStatusModel)
    }

    interface VideoListView : BaseContract.BaseView {
        fun getCmsFollowList(videoList: CmsFollowModel, pageNum: Int)
    }
}
