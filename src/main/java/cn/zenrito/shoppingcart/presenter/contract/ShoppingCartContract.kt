/*
 * Defines the shopping cart screen's contract: the presenter can load goods, change a quantity by
 * step or set it directly, and delete entries. The view gets a callback for each of these.
 */
package cn.zenrito.shoppingcart.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.shoppingcart.presenter.bean.DeleteCartBean
import cn.zenrito.shoppingcart.presenter.model.GoodsInfoModel

object ShoppingCartContract {

    interface View : BaseContract.BaseView {
        /**
         * The list is nullable, so the view has to handle null as well as an empty list.
         */
        fun getGoodsListSuc(goodsList: List<GoodsInfoModel>?)
        fun goodsNumInputSuc(goodsId: Int, isIncrease: Boolean)
        fun setGoodsNumSuc(isIncrease: Boolean)
        fun deleteGoodsSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun getGoodsList()
        fun increaseNum(goodsId: Int)
        fun decreaseNum(goodsId: Int)
        fun updateNum(goodsId: Int, num: Int)
        fun deleteGoods(goodsList: List<DeleteCartBean>)
    }

}
