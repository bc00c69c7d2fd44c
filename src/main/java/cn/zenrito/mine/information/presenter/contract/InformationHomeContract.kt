/*
 * Groups view and presenter interfaces for the information screens; every view interface extends
 * BaseContract.BaseView and adds nothing, and Present only extends BaseContract.BasePresent.
 */
package cn.zenrito.mine.information.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

/**
 * @Title: InformationHomeContract
 */
object InformationHomeContract {

    interface HomeView : BaseContract.BaseView {
    }

    interface OrderView : BaseContract.BaseView {
    }

    interface TradeInformationView : BaseContract.BaseView {

    }

    interface CouponInformationListView : BaseContract.BaseView {

    }
    interface Present : BaseContract.BasePresent
}
