/*
 * Presenter contract for submitting a return: it looks up an address by id and sends the return
 * application.
 */
package cn.zenrito.order.ui.returns.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.order.ui.returns.presenter.bean.ReturnBean

interface SubmitGoodsPresent : BaseContract.BasePresent {
    fun getAddressDetial(addressId: Int)
    fun returnApply(applyInfo: ReturnBean)
}
