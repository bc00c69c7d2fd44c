/*
 * Contract between the category detail screen and its presenter, covering goods-page requests,
 * paged results returned with their page number, and cart additions.
 */
package cn.zenrito.mall.category.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.search.presenter.model.GoodsListModel

object CategoryDetialContract {
    interface View: BaseContract.BaseView {
        fun getGoodsListSuc(goodsList:GoodsListModel, pageNum:Int)
    }

    interface Present: BaseContract.BasePresent {
        fun getGoodsList(catagoryId:Int,pageNumber:Int,priceRule:Int,salesCountRule:Int,name:String)
        fun addCart(goodsId:Int)
    }
}
