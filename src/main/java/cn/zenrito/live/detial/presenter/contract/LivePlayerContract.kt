/*
 * Pairs a presenter interface that loads a live room's details and counts by id and sends like and
 * follow actions with a view interface that receives the details and counts.
 */
package cn.zenrito.live.detial.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import cn.zenrito.live.detial.presenter.model.LiveDetialModel

object LivePlayerContract {

    interface Present : BaseContract.BasePresent {

        /**直播详情*/
        fun getLiveDetial(liveId:Int)
        /**获取数量*/
        fun getLiveCount(liveId:Int)
        /**点赞接口*/
        fun setLiveLike(liveId:Int,isLike:Boolean)
        /**关注主播*/
        fun attentionAction(liveId:Int)

    }

    interface View : BaseContract.BaseView {

        fun setLiveInfo(liveData:LiveDetialModel)
        /**直播间各种数量*/
        fun liveCount(count: LiveCountModel)

    }

}
