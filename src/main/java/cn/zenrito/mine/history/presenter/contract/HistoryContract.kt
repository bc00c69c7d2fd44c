/*
 * Declares the presenter operations for the history screens and three view callbacks, one per
 * content kind. HistoryPresenter implements Present. Each typed view receives its list model along
 * with the page number it was requested for, and is notified when a deletion succeeds. The
 * presenter picks which callback to call by checking which of these interfaces the view
 * implements.
 */
package cn.zenrito.mine.history.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.history.presenter.model.HistoryCourseModel
import cn.zenrito.mine.history.presenter.model.HistoryGoodsModel
import cn.zenrito.mine.history.presenter.model.HistoryVideoModel

object HistoryContract {
    /**
     * Adds nothing to BaseView, and the presenter never checks for it; results go only to
     * GoodsView, VideoView and CourseView.
     */
    interface View : BaseContract.BaseView {
    }

    interface Present : BaseContract.BasePresent {
        fun deleteCourseHistory(courseIds: MutableList<Int>)
        fun deleteGoodsHistory(goodsIds: MutableList<Int>)
        fun deleteVideoHistory(videoIds: MutableList<Int>)
        fun getCourseHistoryList(beginDate: String?, endDate: String?, name: String?, pageNumber: Int)
        fun getGoodsHistoryList(beginDate: String?, endDate: String?, name: String?, pageNumber: Int)
        fun getVideoHistoryList(beginDate: String?, endDate: String?, name: String?, pageNumber: Int)
    }

    interface GoodsView : BaseContract.BaseView {
        fun deleteGoodsHistorySuc()
        /**
         * pageNumber echoes the page requested in getGoodsHistoryList, so the implementer can tell
         * which page the data belongs to.
         */
        fun goodsHistoryList(historyGoods: HistoryGoodsModel,pageNumber: Int)

    }

    interface VideoView : BaseContract.BaseView {
        fun deleteVideoHistorySuc()
        fun videoHistoryList(historyVideo: HistoryVideoModel,pageNumber: Int)
    }

    interface CourseView : BaseContract.BaseView {
        fun courseHistoryList(historyCourse: HistoryCourseModel,pageNumber: Int)
        fun deleteCourseHistorySuc()
    }
}
