/*
 * Pairs the home presenter, which requests CMS categories for a type number, with the view that
 * receives the parsed category list.
 */
package cn.zenrito.industryexpert.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.industryexpert.presenter.model.IndustryExpertCmsCategoryModel

object IndustryExpertHomeContract {

    interface Present : BaseContract.BasePresent {
        fun getCmsCategory(type: Int)
    }

    interface View : BaseContract.BaseView {
        fun cmsCategorySuc(cates: List<IndustryExpertCmsCategoryModel>)
    }
}
