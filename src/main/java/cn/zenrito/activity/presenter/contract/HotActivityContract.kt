/*
 * Pairs a presenter that requests the hot activity list with a view that receives the loaded
 * models.
 */
package cn.zenrito.activity.presenter.contract

import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.base.base.presenter.contract.BaseContract

/**
 * @Dest 连接器
 */
object HotActivityContract {
    interface Present : BaseContract.BasePresent {
        fun getActivityList()
    }

    interface View : BaseContract.BaseView {
        fun getActivityListSuc(dataList: List<HotActivityModel>)
    }
}
