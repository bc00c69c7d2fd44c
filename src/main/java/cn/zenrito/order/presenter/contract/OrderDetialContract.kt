/*
 * Pairs a presenter interface for one order's detail, deletion, cancellation, re-adding items to
 * the cart and payment with a view interface for the success results. It works on a single order,
 * so no method here takes a list position.
 */
package cn.zenrito.order.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel

object OrderDetialContract {

    interface Present : BaseContract.BasePresent {
        fun getOrderDetial(orderNo: String)
        fun deleteOrder(orderNo: String)
        fun cancelOrder(orderNo: String, reason: String) //取消订单
        fun addCart(trolleys: List<AddcardBean>, noSpec: List<AddcardNoSpecBean>)
        fun addNoSpecCart(noSpec: List<AddcardNoSpecBean>) //不需要规格值的商品加入购物车
        /**
         * createPaySuc receives the payType along with the payment info.
         */
        fun createPay(orderNo: String, payType: Int) //确认支付
    }

    interface View : BaseContract.BaseView {
        fun orderDetialSuc(orderDetialModel: OrderDetialModel)
        fun deleteSuc(orderNo: String)
        fun addCartSuc()
        fun cancelOrderSuc()
        fun createPaySuc(payInfo: PayInfoModel, payType: Int)
    }

}
