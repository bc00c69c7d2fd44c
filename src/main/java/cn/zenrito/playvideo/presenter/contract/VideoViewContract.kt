/*
 * Declares a narrower pair of roles. The presenter methods match PlayVideoContract's except for
 * videoHistory, and the view keeps only the like and collect callbacks.
 */
package cn.zenrito.playvideo.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object VideoViewContract {
    interface View : BaseContract.BaseView {
        fun isLink(isLike: Boolean)
        /**
         * VideoViewPresenter passes an empty count after a status query and the server's string
         * after a change.
         */
        fun isCollect(isCollect: Boolean, count: String)
        fun setLinkSuc(isLike: Boolean, count: String)
    }

    interface Present : BaseContract.BasePresent {
        fun getVideoInfo(videoId: Int)
        fun isLink(videoId: Int)
        fun isCollect(videoId: Int)
        fun setLink(isLike: Boolean, videoId: Int)
        fun setCollect(isCollect: Boolean, videoId: Int)
    }

}
