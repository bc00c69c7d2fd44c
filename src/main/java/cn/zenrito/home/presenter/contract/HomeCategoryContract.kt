/*
 * Defines the MVP pair for a category video feed: four Present loaders for follow, recommend,
 * follow-video and other lists, each paged by pageNum, and a View method that gets the resulting
 * HomeVideoListModel together with its page number.
 */
package cn.zenrito.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.search.presenter.model.HomeVideoListModel

object HomeCategoryContract {

    /**
     * view 界面回调
     */
    interface View : BaseContract.BaseView {
        /**
         * api 请求回掉
         *
         * @param videoModel 数据源
         */
        fun setVideoList(videoModel: HomeVideoListModel, pageNum: Int)
    }

    /**
     * present 数据请求交互
     */
    interface Present : BaseContract.BasePresent {
        fun getFollowList(type: Int, pageNum: Int)
        fun getRecommendList(type: Int, categoryId: Int, pageNum: Int)
        fun getFollowVideoList(pageNum: Int)
        /**
         * Only this loader takes a name and a hotkey in addition to the id and page.
         */
        fun getOtherList(id: Int, name: String, hotkey: String, pageNum: Int)
    }
}
