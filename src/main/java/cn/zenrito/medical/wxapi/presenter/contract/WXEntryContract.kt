/*
 * Pairs an empty view contract with a presenter contract whose two methods each take a full
 * request URL.
 */
package cn.zenrito.medical.wxapi.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object WXEntryContract {
    interface View : BaseContract.BaseView {


    }

    interface Present : BaseContract.BasePresent {
        fun getAccessToken(url: String)
        fun getWXUserInfo(url: String)
    }
}
