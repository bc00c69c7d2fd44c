/*
 * Declares empty view and presenter contracts for the forgot-password screens.
 */
package cn.zenrito.forget.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object ForgetPassContract {

    interface View : BaseContract.BaseView {
    }

    interface Present : BaseContract.BasePresent {
    }
}
