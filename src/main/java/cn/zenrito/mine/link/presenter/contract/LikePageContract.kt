/*
 * Pairs the category request with the view callback that receives the parsed categories.
 */
package cn.zenrito.mine.link.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.link.presenter.model.CmsCategoryModel

object LikePageContract{
    interface View:BaseContract.BaseView{
        /**
         * The list arrives with the id-0 entry first.
         */
        fun cmsCategorySuc(cates:MutableList<out CmsCategoryModel>)
    }
    interface Present:BaseContract.BasePresent{
        fun getCmsCategory(type: Int)
    }
}
