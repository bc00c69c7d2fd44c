/*
 * Pairs the category-loading request with the view callback that receives the resulting list, on
 * top of the shared base contract.
 */
package cn.zenrito.live.buycourse.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

object PurchasedCourseContract {

    interface Present : BaseContract.BasePresent {
        fun getCmsCategory(type: Int)
    }

    interface View : BaseContract.BaseView {

        fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>)

    }

}
