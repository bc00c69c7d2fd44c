/*
 * Pairs the list presenter, which queries experts by category, name and page, with the view that
 * receives each page and its number.
 */
package cn.zenrito.industryexpert.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean

object IndustryExpertListContract {

    interface Present : BaseContract.BasePresent {
        fun getExpertList(categoryId: Int, name: String?, pageNum: Int)
    }

    interface View : BaseContract.BaseView {
        fun getExpertListSuc(experts: IndustryExpertBean, pageNum: Int)
    }
}
