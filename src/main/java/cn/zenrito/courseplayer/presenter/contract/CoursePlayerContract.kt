/*
 * Pairs one presenter request for a course's details by id with the view callback that receives
 * the loaded ClassDetialModel.
 */
package cn.zenrito.courseplayer.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.introduction.presenter.model.ClassDetialModel

object CoursePlayerContract {

    interface CoursePlayerPresent  : BaseContract.BasePresent{
        fun getCourseDetial(courseId : Int) //获取课程详情

    }

    interface CoursePlayerView : BaseContract.BaseView {
        fun getClassDetialSuc(classInfo : ClassDetialModel) //获取详情成功

    }
}
