/*
 * Declares the course view and presenter interfaces, each only extending the base contract types.
 */
package cn.zenrito.course.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object CourseContract {
    interface View : BaseContract.BaseView
    interface Present : BaseContract.BasePresent
}
