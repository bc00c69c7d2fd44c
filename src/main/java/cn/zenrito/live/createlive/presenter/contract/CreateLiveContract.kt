/*
 * Pairs the view and presenter interfaces for creating a live broadcast: the presenter fetches
 * category lists and saves live parameters, and reports back through the view callbacks.
 */
package cn.zenrito.live.createlive.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.createlive.presenter.model.LiveInfoModel
import cn.zenrito.live.createlive.presenter.model.LiveParamsModel
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

object CreateLiveContract {
    interface View : BaseContract.BaseView{
        fun liveTypeList(cates : List<LiveCmsCategoryModel>)
        fun saveLiveSuc(liveInfoModel: LiveInfoModel)
    }

    interface Present : BaseContract.BasePresent{
        fun getLiveTypeList(type : Int)
        fun saveLive(params : LiveParamsModel)
    }
}
