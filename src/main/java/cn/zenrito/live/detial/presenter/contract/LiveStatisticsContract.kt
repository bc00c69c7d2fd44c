/*
 * A narrower contract for a screen that only needs counts: the presenter fetches them by live id
 * and the view receives them through liveCount.
 */
package cn.zenrito.live.detial.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel

object LiveStatisticsContract {

    interface Present : BaseContract.BasePresent {


        /**获取数量*/
        fun getLiveCount(liveId:Int)


    }

    interface View : BaseContract.BaseView {


        fun liveCount(count: LiveCountModel)

    }

}
