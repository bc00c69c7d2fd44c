/*
 * View contract with callbacks for a loaded address and for an accepted return application.
 */
package cn.zenrito.order.ui.returns.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.views.popwindow.model.AddressInfoModel

interface SubmitGoodsView : BaseContract.BaseView {
    fun getAddressDetialSuc(info: AddressInfoModel)
    fun returnApplySuc()
}
