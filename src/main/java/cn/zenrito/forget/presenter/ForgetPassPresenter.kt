/*
 * Ties the forgot-password view to BasePresenter without adding any requests of its own.
 */
package cn.zenrito.forget.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.forget.presenter.contract.ForgetPassContract

class ForgetPassPresenter(view: ForgetPassContract.View) : BasePresenter<ForgetPassContract.View>(view), ForgetPassContract.Present {
}
