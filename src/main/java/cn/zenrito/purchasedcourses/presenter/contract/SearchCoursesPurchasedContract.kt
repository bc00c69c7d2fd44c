/*
 * Declares the contract for searching purchased courses, with the same shape as the
 * purchased-courses contract. Here getMyCourse also takes a name filter, there is no delete, and
 * each page result comes back with its requested page number.
 */
package cn.zenrito.purchasedcourses.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel

object SearchCoursesPurchasedContract {

    interface Present : BaseContract.BasePresent {
        fun getCmsCategory(type: Int)
        fun getMyCourse(catagoryId: Int,name: String,pageNumber: Int)
    }

    interface View : BaseContract.BaseView {
        fun cmsCategorySuc(cates: List<CmsTagsModel>)
    }

    interface PagesView : BaseContract.BaseView {
        fun getMyCourseSuc(mycourse: MyCourseModel,pageNumber: Int)
    }
}
