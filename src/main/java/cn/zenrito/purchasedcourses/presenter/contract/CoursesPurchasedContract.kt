/*
 * Declares the presenter and view contracts for purchased courses. A presenter fetches categories
 * and paged course lists and deletes courses by id. One view takes the category list, while a
 * per-page view takes deletions and each course page along with the page number it was asked for.
 */
package cn.zenrito.purchasedcourses.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel

object CoursesPurchasedContract {

    interface Present : BaseContract.BasePresent {
        fun getClassRecommendList(pageNum: Int)
        fun deleteCoures(ids: List<Int>)

        fun getCmsCategory(type: Int)
        fun getMyCourse(catagoryId: Int,pageNumber: Int)
    }

    interface View : BaseContract.BaseView {
        fun cmsCategorySuc(cates: List<CmsTagsModel>)
    }

    interface PagesView : BaseContract.BaseView {
        fun deleteCouresSuc(ids: List<Int>)
        fun getMyCourseSuc(mycourse: MyCourseModel,pageNumber: Int)
    }
}
