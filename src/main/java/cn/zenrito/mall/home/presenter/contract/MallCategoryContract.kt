/*
 * The category page contract: the presenter loads goods by category id and page number, and the
 * view receives the goods list together with its page number.
 */
package cn.zenrito.mall.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.search.presenter.model.GoodsListModel

/**
 * 类目
 */
object MallCategoryContract {
    interface View:BaseContract.BaseView{
        fun getGoodsListSuc(goodsList: GoodsListModel, pageNum: Int)

    }
    interface Present:BaseContract.BasePresent{
        fun getGoodsList(catagoryId: Int,pageNumber: Int) //分类
        fun addCart(goodsId: Int) //加入购物车
    }
}
