package cn.zenrito.mall.recommend.todayproduct.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel

/**
 * 人气佼佼者: the category tabs and, per tab, the goods by popularity. One presenter serves both
 * views and hands each only what it implements.
 */
object PopularityContract {
    interface View : BaseContract.BaseView {
        fun tagsSuc(cates: List<TagsModel>)
    }

    interface PopularityView : BaseContract.BaseView {
        fun queryMoodsList(goodsList: PopularityGoodsListModel, pageNumber: Int)
    }

    interface Present : BaseContract.BasePresent {
        fun getCategoryList()
        fun queryMoodsList(catagoryId: Int, pageNumber: Int)
        fun addCart(goodsId: Int)
    }
}
