package cn.zenrito.mine.wallet.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

/**
 * The views of the deprecated wallet pages (WalletFragment1 and the pages it starts); they ask the
 * presenter for nothing.
 */
object WalletContract {
    interface View : BaseContract.BaseView

    interface RechargeView : BaseContract.BaseView

    interface WithdrawView : BaseContract.BaseView

    interface BalanceDetailsView : BaseContract.BaseView

    interface Present : BaseContract.BasePresent
}
