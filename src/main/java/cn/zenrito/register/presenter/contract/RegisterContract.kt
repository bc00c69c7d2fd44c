/*
 * Names the registration presenter and view types, which add nothing to the base contract.
 */
package cn.zenrito.register.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object RegisterContract {

    interface Present : BaseContract.BasePresent {

    }

    interface View : BaseContract.BaseView {

    }
}
