/*
 * Declares the view and presenter roles for the play screen. Presenter calls take a videoId. The
 * view receives the info model, the like and collect states, counts as strings, and a callback for
 * a failed video status.
 */
package cn.zenrito.playvideo.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.playvideo.presenter.model.VideoInfoModel

object PlayVideoContract {

    interface View: BaseContract.BaseView{
        fun setVideoInfo(videoInfo: VideoInfoModel)
        fun isLink(isLike: Boolean)
        fun isCollect(isCollect: Boolean, count : String)
        fun setLinkSuc(isLike: Boolean, count : String)
        fun setVideoStatusFail()
    }

    interface Present : BaseContract.BasePresent{
        fun getVideoInfo(videoId: Int)
        fun isLink(videoId:Int)
        fun isCollect(videoId: Int)
        fun setLink(isLike: Boolean, videoId: Int)
        fun setCollect(isCollect: Boolean, videoId: Int)
        /**
         * Alone among these presenter methods, this one takes a videoName in addition to the id.
         */
        fun videoHistory(videoId:Int, videoName:String)
    }

}
