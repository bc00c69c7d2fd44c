/*
 * Pairs a wallet view that receives loaded wallet info with a presenter that starts the request
 * for it.
 */
package cn.zenrito.wallet.presenter

import cn.zenrito.wallet.bean.WalletInfoBean

object WalletContract {
    interface View : cn.zenrito.base.base.presenter.contract.BaseContract.BaseView {

        fun getMyWalletInfoSuc(walletInfoBean: WalletInfoBean)

    }


    interface Present : cn.zenrito.base.base.presenter.contract.BaseContract.BasePresent {

        fun getMyWalletInfo()

    }
}
