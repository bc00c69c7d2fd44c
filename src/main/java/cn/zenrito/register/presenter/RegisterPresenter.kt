/*
 * Binds the registration view to the base presenter and adds no requests of its own.
 */
package cn.zenrito.register.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.register.presenter.contract.RegisterContract

class RegisterPresenter(view: RegisterContract.View) : BasePresenter<RegisterContract.View>(view), RegisterContract.Present {
}
