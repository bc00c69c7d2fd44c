/*
 * Pairs a presenter that requests the expert status with a view that receives the resulting
 * ExpertStatusModel on success.
 */
package cn.zenrito.shortvideo.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.home.model.ExpertStatusModel

object PopularScienceContract {
    interface Present : BaseContract.BasePresent {
        fun getExpertStatus()
    }

    interface View : BaseContract.BaseView {

        fun getExpertStatusSuc(statusBean: ExpertStatusModel)
    }
}
