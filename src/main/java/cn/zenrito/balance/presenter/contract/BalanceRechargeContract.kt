/*
 * View/presenter pair for recharging: the presenter creates an order from a list of items, a pay
 * type and a business type, and requests payment info for an order number; both view callbacks
 * receive the pay type along with their result.
 */
package cn.zenrito.balance.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.shoppingcart.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.popwindow.model.CreatOrderBean

object BalanceRechargeContract {
    interface View : BaseContract.BaseView {
        fun creatOrderSuc(orderInfo: CreatOrderModel, payType: Int)
        fun createPaySuc(payInfo: PayInfoModel,payType:Int)
    }

    interface Present : BaseContract.BasePresent {
        fun creatOrder(payType:Int,bizType: Int,creatOrder: List<CreatOrderBean.BuyNoSpecListBean>)
        fun createPay(orderNo: String, payType: Int)
    }
}
