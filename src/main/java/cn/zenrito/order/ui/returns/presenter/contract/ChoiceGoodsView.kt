/*
 * View contract that receives a successfully loaded order detail model from the goods-choice
 * presenter.
 */
package cn.zenrito.order.ui.returns.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.order.presenter.model.OrderDetialModel

interface ChoiceGoodsView : BaseContract.BaseView {
    fun orderDetialSuc(orderDetialModel: OrderDetialModel)
}
