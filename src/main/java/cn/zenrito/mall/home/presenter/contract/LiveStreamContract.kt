/*
 * Pairs a view that receives an ExpertStatusModel with a presenter that requests the expert status
 * through getExpertStatus.
 */
package cn.zenrito.mall.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.home.model.ExpertStatusModel

object LiveStreamContract {
    interface View:BaseContract.BaseView{
        fun getExpertStatusSuc(statusBean: ExpertStatusModel)
    }
    interface Present:BaseContract.BasePresent{
        fun  getExpertStatus()
    }
}
