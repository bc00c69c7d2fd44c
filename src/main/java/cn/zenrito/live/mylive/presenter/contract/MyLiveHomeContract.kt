/*
 * Pairs the presenter that loads categories for a type with the view that receives the resulting
 * list through cmsCategorySuc.
 */
package cn.zenrito.live.mylive.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

object MyLiveHomeContract {
    interface Present : BaseContract.BasePresent {
        /**
         * 获取影片分类
         */
        fun getCmsCategory(type: Int)
    }

    interface View : BaseContract.BaseView {
        /**
         * 获取影片分类成功
         */
        fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>)
    }
}
