/*
 * Pairs the video home screen with its presenter: the presenter loads categories by type, and
 * cmsCategorySuc delivers them.
 */
package cn.zenrito.mine.myvideo.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel

object MyVideoHomeContract {
    interface View : BaseContract.BaseView {
        fun cmsCategorySuc(cates: List<VideoCmsCategoryModel>)
    }

    interface Present : BaseContract.BasePresent {
        fun getCmsCategory(type:Int)
    }
}
