/*
 * Empty view and presenter interfaces that add nothing to the base contract.
 */
package cn.zenrito.shortvideo.classify

import cn.zenrito.base.base.presenter.contract.BaseContract

object PopularScienceClassifyContract{

    interface View : BaseContract.BaseView {

    }

    interface Present : BaseContract.BasePresent {

    }

}
