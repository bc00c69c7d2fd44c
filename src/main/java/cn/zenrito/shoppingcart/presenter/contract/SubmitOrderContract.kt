/*
 * Defines the order submission contract that SubmitOrderPresenter implements: address loading,
 * order creation and payment creation, each with a view callback.
 */
package cn.zenrito.shoppingcart.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.shoppingcart.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.popwindow.model.AddressInfoModel
import cn.zenrito.views.popwindow.model.CreatOrderBean

object SubmitOrderContract {

    interface View : BaseContract.BaseView {

        fun getAdressListSuc(address: List<AddressInfoModel>)
        /**
         * bizType is the same value the presenter sent in creatOrder, handed back unchanged.
         */
        fun creatOrderSuc(order: CreatOrderModel,bizType: Int)
        fun createPaySuc(payInfo: PayInfoModel, payType: Int)
        /**
         * Called in place of a toast when a payment with payType 30 fails.
         */
        fun walletNoMoneySuc()

    }

    interface Present : BaseContract.BasePresent {
        fun creatOrder(bizType:Int,creatOrder: List<CreatOrderBean.BuyListBean>, receivingAddressId: Int, useTrolley: Boolean, couponsId: Int?)
        fun createPay(orderNo: String,payType: Int)
        fun getAddressList()
    }

}
