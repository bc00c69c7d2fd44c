/*
 * View/presenter pair for withdrawals: the presenter looks up Ali user info (with a user id) or Wx
 * user info from a code, and submits an amount with an optional cash type and account; the view
 * gets one success callback per request.
 */
package cn.zenrito.balance.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.wallet.bean.AliUserInfo
import cn.zenrito.wallet.bean.WxInfoBean

object BalanceWithdrawalContract {
    interface View : BaseContract.BaseView {
        fun getAliUserINfoSuc(user: AliUserInfo, userId: String)
        fun getWxUserInfoSuc( wxInfoBean: WxInfoBean)
        fun balanceWithdrawalSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun getAliUserINfo(code: String, userId: String)
        fun getWxUserInfo(code: String)
        fun balanceWithdrawal(amount: Int, cashType: Int?, cashAccount: String?)
    }
}
