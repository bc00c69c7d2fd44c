/*
 * Declares the presenter's three calls and two view roles. The presenter checks which role a view
 * implements to decide which success callback it may receive.
 */
package cn.zenrito.buyhistory.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.buyhistory.presenter.model.GoodsListModel
import cn.zenrito.buyhistory.presenter.model.TagsModel

object BuyHistoryContract {
    interface Present : BaseContract.BasePresent{
        fun getQueryList(type:Int)
        fun getGoodsList(name:String?, pageNumber:Int)
        fun addCart(goodsId: Int, specificaId:Int)
    }

    interface TabView : BaseContract.BaseView{
        fun tagsSuc(cates: List<TagsModel>)
    }

    interface GoodsView : BaseContract.BaseView{
        fun getGoodsListSuc(goodsList: GoodsListModel,pageNum:Int)
    }
}
