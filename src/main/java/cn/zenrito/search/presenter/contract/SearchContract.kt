/*
 * Declares the contract between a search presenter and the views that show its results. Present
 * holds the requests for hot words, goods, classes, live classes, videos, live streams, experts
 * and activities. Each view sub-interface of BaseView receives one kind of success callback with
 * the decoded model. For paged searches, the callback also carries the page number that was
 * requested. SearchResultView and SearchAllView add nothing beyond BaseView.
 */
package cn.zenrito.search.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract.BasePresent
import cn.zenrito.base.base.presenter.contract.BaseContract.BaseView
import cn.zenrito.search.presenter.model.ClassDetialModel
import cn.zenrito.search.presenter.model.GoodsListModel
import cn.zenrito.search.presenter.model.HomeVideoListModel
import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.search.presenter.model.HotWordModel
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean as IndustryExpertModel
import cn.zenrito.common.model.LiveFindVideoModel

object SearchContract {
    interface Present : BasePresent {

        fun getHotword(paramVo:Int)

        /**
         * 获取各板块商品列表
         */
        fun searchGoodsList(name: String, pageNumber: Int)

        /**
         * Class search and live-class lookup take the same keyword and page pair, but the second
         * names its keyword hotkey.
         */
        fun searchClassList(name: String, pageNum: Int)
        fun getLiveClassList(hotkey: String, pageNum: Int)

        fun searchVideoList(name: String, pageNumber: Int)

        fun getLiveList(hotkey: String, pageNum: Int)

        fun getExpertList(name: String, pageNum: Int)

        /**
         * The activity search has no page argument, and ActivityView's callback receives the whole
         * list at once.
         */
        fun getActivityList(name: String)
    }

    interface ActivityView : BaseView {

        fun getActivityListSuc(dataList: List<HotActivityModel>)

    }


    interface IndustryExpertView : BaseView {

        /**
         * Unlike the other paged callbacks, this one receives the whole expert model rather than a
         * list of entries.
         */
        fun getExpertListSuc(experts: IndustryExpertModel, pageNum: Int)

    }

    interface SearchLiveView : BaseView {
        fun getFindVideoListSuc(videos: List<LiveFindVideoModel.DataDTO>, pageNum: Int)
    }

    interface SearchVideoView : BaseView {
        /**
         * The presenter calls it only with a model (a reply without data is dropped).
         */
        fun searchVideoList(videoModel: HomeVideoListModel, pageNum: Int)
    }

    /**
     * This is the same BaseView as the imported one, written with its full name.
     */
    interface SearchClassView : cn.zenrito.base.base.presenter.contract.BaseContract.BaseView {
        fun searchClassList(classList: List<ClassDetialModel.DataBean>, pageNum: Int)

    }

    interface HotView : BaseView {


        fun getHotwordSuc(hotword: HotWordModel)

    }
    interface SearchResultView : BaseView {


    }

    interface SearchGoodsView : BaseView {
        fun getGoodsListSuc(goodsList: GoodsListModel, pageNum: Int)
    }

    interface SearchAllView : BaseView {
    }
}
