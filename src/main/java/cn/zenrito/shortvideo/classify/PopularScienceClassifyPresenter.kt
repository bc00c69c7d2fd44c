/*
 * Presenter for the classify page that adds no behavior beyond BasePresenter and the empty
 * contract.
 */
package cn.zenrito.shortvideo.classify

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter

class PopularScienceClassifyPresenter(view: BaseContract.BaseView) :
    BasePresenter<BaseContract.BaseView>(view), PopularScienceClassifyContract.Present
