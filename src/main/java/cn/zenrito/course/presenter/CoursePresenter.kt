/*
 * Presenter for the course contract; it hands the view to BasePresenter and adds no members.
 */
package cn.zenrito.course.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.course.presenter.contract.CourseContract

class CoursePresenter(view: CourseContract.View) : BasePresenter<CourseContract.View>(view), CourseContract.Present
