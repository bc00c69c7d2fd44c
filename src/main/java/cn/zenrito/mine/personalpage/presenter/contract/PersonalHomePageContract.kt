/*
 * Pairs a view with a presenter: the presenter fetches expert info or runs a focus action by id,
 * and the view receives the info or the success callback.
 */
package cn.zenrito.mine.personalpage.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.personalpage.presenter.model.ExpertModel

object PersonalHomePageContract {
    interface View : BaseContract.BaseView {
        fun expertInfo(info:ExpertModel)
        fun focusActionSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun getExpertInfo(id:Int)
        fun focusAction(id:Int)
    }
}
