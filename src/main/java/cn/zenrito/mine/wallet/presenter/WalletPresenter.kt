package cn.zenrito.mine.wallet.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.mine.wallet.presenter.contract.WalletContract

/**
 * The presenter of the deprecated wallet pages: they make no request (cn.zenrito.wallet has the live wallet).
 */
class WalletPresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), WalletContract.Present
