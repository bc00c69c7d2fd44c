/*
 * View/presenter pair for a paged balance list: the request takes a page number and an optional
 * type, and the success callback receives the list together with a page number.
 */
package cn.zenrito.balance.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.wallet.bean.BalanceListBean

object BalanceDetailContract {
    interface View : BaseContract.BaseView {
        fun getBalanceListSuc(balanceLists: BalanceListBean, pageNumber: Int)
    }

    interface Present : BaseContract.BasePresent {
        fun getBalanceList(pageNumber: Int, balanceType: Int?)
    }
}
