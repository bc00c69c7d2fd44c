/*
 * Pairs each home-screen request with its view callback: getCmsBanner with cmsBannerSuc,
 * getHomeMenu with homeMenuSuc, getHomeCourseSelection with getHomeCourseSelectionSuc, getCmsTags
 * with cmsTagsSuc, getBBSKey with getBBSKeySuc, and getExpertStatus with getExpertStatusSuc.
 * HomePresenter implements Present and calls these View methods only for 200 responses with
 * non-null data.
 */
package cn.zenrito.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.home.model.ExpertStatusModel
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.presenter.model.HomeBannerModel
import cn.zenrito.home.presenter.model.HomeCourseModel
import cn.zenrito.home.presenter.model.HomeMenuModel

object HomeContract {

    /**
     * view 界面回调
     */
    interface View : BaseContract.BaseView {
        /**
         * 获取首页banner回调
         *
         * @param banner banner数据源
         */
        fun cmsBannerSuc(banner: List<HomeBannerModel>)

        /**
         * 获取首页菜单
         */
        fun homeMenuSuc(menus: List<HomeMenuModel>)

        /**
         * 获取精选列表回调
         */
        fun getHomeCourseSelectionSuc(courses: List<HomeCourseModel>)


        /**
         * 获取首页导航标签回调
         */
        fun cmsTagsSuc(cates: List<CmsCategoryModel>)

        /**
         * 获取登录key
         */
        fun getBBSKeySuc(key: String)

        /**
         * 获取专家认证信息
         */
        fun getExpertStatusSuc(statusBean: ExpertStatusModel)

    }

    /**
     * present 数据请求交互
     */
    interface Present : BaseContract.BasePresent {
        fun getCmsBanner()
        fun getHomeMenu()
        fun getHomeCourseSelection()
        /**
         * HomePresenter puts two fixed entries at the head of the list that this delivers to
         * cmsTagsSuc.
         */
        fun getCmsTags()
        fun getBBSKey()
        /**
         * There is no View callback for this; HomePresenter only closes loading when the response
         * arrives.
         */
        fun postPoints(type: Int)
        fun getExpertStatus()
    }
}
