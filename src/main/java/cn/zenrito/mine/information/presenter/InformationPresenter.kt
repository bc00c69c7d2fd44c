package cn.zenrito.mine.information.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.mine.information.presenter.contract.InformationHomeContract

/**
 * @Title: InformationPresenter
 */
class InformationPresenter(view: BaseContract.BaseView): BasePresenter<BaseContract.BaseView>(view), InformationHomeContract.Present {

}
