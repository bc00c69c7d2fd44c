/*
 * Pairs the view and presenter interfaces for a running live: the presenter closes it or fetches
 * its counts, and answers through the view callbacks.
 */
package cn.zenrito.live.createlive.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel

object LivingContract {
    interface View : BaseContract.BaseView{
        fun closeLivingSuc()

        fun liveCount(count : LiveCountModel)
    }

    interface Present : BaseContract.BasePresent{
        fun closeLiving(id : Long)
        fun getLiveCount(liveId : Int)
    }
}
