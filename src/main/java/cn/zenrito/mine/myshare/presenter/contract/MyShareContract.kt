/*
 * Pairs the view callback that receives poster content with the presenter call that requests it.
 */
package cn.zenrito.mine.myshare.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object MyShareContract {

    interface View: BaseContract.BaseView{
        fun getPosterInfoSuc(content: String)
    }

    interface Present: BaseContract.BasePresent{

        fun getPosterInfo()
    }

}
