package cn.zenrito.mall.recommend.todayproduct.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel

/**
 * 今日爆品: the goods most bought within a period (a day, a week or a month).
 */
object TodayProductContract {
    interface View : BaseContract.BaseView {
        fun queryMoodsList(goodsList: PopularityGoodsListModel, pageNumber: Int)
    }

    interface Present : BaseContract.BasePresent {
        fun queryMoodsList(beginDate: String, endDate: String, pageNumber: Int)
        fun addCart(goodsId: Int)
    }
}
