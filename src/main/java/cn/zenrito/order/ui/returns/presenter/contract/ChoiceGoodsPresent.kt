/*
 * Presenter contract for the goods-choice screen: it loads an order's detail by order number.
 */
package cn.zenrito.order.ui.returns.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

interface ChoiceGoodsPresent : BaseContract.BasePresent {
    fun getOrderDetial(orderNo: String)
}
