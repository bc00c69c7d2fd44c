/*
 * Declares the view and presenter roles for a paged video list. Each presenter call takes a
 * pageNum and an isDownload flag. The view's setVideoList receives a VideoListModel with the same
 * pair, and finishLoading ends its loading state.
 */
package cn.zenrito.playvideo.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.playvideo.presenter.model.VideoListModel

object ListPLayerContract {

    interface View : BaseContract.BaseView {
        fun setVideoList(videoModel: VideoListModel, pageNum: Int, isDownload: Boolean)
        fun finishLoading();
    }

    interface Present : BaseContract.BasePresent {
        fun getVideoHistoryList(pageNum: Int,isDownload: Boolean)
        fun getFocusVideoList(categoryId: Int, pageNum: Int,isDownload: Boolean)
        fun getRecommendList(pageNum: Int,isDownload: Boolean)
        /**
         * Unlike the other loaders, this one also takes a nullable name alongside the category id.
         */
        fun getOtherList(catagoryId: Int, pageNum: Int,isDownload: Boolean,name:String?)
    }

}
