/*
 * Pairs a presenter interface for paging return orders, deleting one and adding items to the cart
 * with a view interface for the success results.
 */
package cn.zenrito.order.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.model.OrderListModel

object ExchangePurchaseListContract {

    interface Present : BaseContract.BasePresent {
        fun getReturnOrderList(pageNumber: Int)
        /**
         * deleteSuc takes the same orderNo and position pair as this request.
         */
        fun deleteOrder(orderNo: String, position: Int)
        fun addCart(trolleys: List<AddcardBean>, noSpec: List<AddcardNoSpecBean>)
        fun addNoSpecCart(trolleys: List<AddcardNoSpecBean>) //不需要规格值的商品加入购物车
    }

    interface View : BaseContract.BaseView {
        fun getReturnOrderListSuc(orders: OrderListModel, pageNumber: Int)
        fun deleteSuc(orderNo: String, position: Int)
        fun addCartSuc()
    }
}
