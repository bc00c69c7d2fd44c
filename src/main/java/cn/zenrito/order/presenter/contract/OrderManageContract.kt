/*
 * Pairs a presenter interface for the paged order list and per-order actions with a view interface
 * for their success results. Each request that takes a list position has a success callback that
 * takes a position too.
 */
package cn.zenrito.order.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.model.OrderListModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel

object OrderManageContract {

    interface Present : BaseContract.BasePresent {
        /**
         * status is nullable, so a caller may pass null instead of a value.
         */
        fun getOrderList(pageNumber: Int, type: Int, status: Int?)

        fun cancelOrder(orderNo: String, reason: String, position: Int) //取消订单
        fun deleteOrder(orderNo: String, position: Int)
        fun receiveGoods(orderNo: String, position: Int)
        fun addCart(trolleys: List<AddcardBean>, noSpec: List<AddcardNoSpecBean>)
        fun addNoSpecCart(trolleys: List<AddcardNoSpecBean>) //不需要规格值的商品加入购物车

        fun createPay(orderNo: String, payType: Int)

        /**
         * deleteOrderBatchSuc takes no arguments, unlike deleteSuc, which carries an orderNo and
         * position.
         */
        fun deleteOrderBatch(orderNos: List<String>) //批量删除
    }

    interface View : BaseContract.BaseView {
        fun getOrderListSuc(orders: OrderListModel, pageNumber: Int)
        fun cancelOrderSuc(position: Int)
        fun deleteSuc(orderNo: String, position: Int)
        fun receiveGoodsSuc(position: Int)
        fun addCartSuc()
        fun createPaySuc(payInfo: PayInfoModel, payType: Int)

        fun deleteOrderBatchSuc()
    }

}
