/*
 * Declares the view and presenter pair for a course's detail panel: the presenter toggles like and
 * collect with a boolean, and loads details and recommended courses by course id. Each request has
 * a view callback for its result.
 */
package cn.zenrito.courseplayer.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.courseplayer.presenter.model.RecommendCourseModel
import cn.zenrito.introduction.presenter.model.ClassDetialModel

object CoursePlayerDetialContract {

    interface View : BaseContract.BaseView{
        fun getClassDetialSuc(classInfo: ClassDetialModel) //获取详情成功

        fun setLinkSuc(isLike: Boolean) //点赞或者取消点赞成功

        fun courseRecommendList(courses: List<RecommendCourseModel.DataBean>) //获取推荐课程列表成功

        fun isCollect(isCollect: Boolean) //收藏或者取消收藏

    }

    interface Present : BaseContract.BasePresent{
        fun courseLike(courseId: Int, isLike: Boolean) //点赞或者取消点赞

        fun courseCollect(courseId: Int, isCollect: Boolean) //收藏或者取消收藏

        fun getCourseDetial(courseId : Int) //获取课程详情

        fun getCourseRecommendList(courseId: Int)

    }
}
