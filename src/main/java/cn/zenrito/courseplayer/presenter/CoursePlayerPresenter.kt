/*
 * Fetches a course's detail for the player screen with a GET request carrying courseId, and passes
 * the parsed ClassDetialModel to the view. The reply goes through an HttpProcess callback: a 200
 * code with data calls getClassDetialSuc, and any other code toasts rs.msg. closeLoading runs in
 * both of those cases and on error.
 */
package cn.zenrito.courseplayer.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.courseplayer.CoursePlayerApi
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerContract
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class CoursePlayerPresenter(view: CoursePlayerContract.CoursePlayerView) :
    BasePresenter<CoursePlayerContract.CoursePlayerView>(view), CoursePlayerContract.CoursePlayerPresent {
    override fun getCourseDetial(courseId: Int) {
        val mHttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.GET_COURSE_DETIAL_API, false).apply {
            setArgs("courseId", courseId)
            requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        }
        doRequest(
            mHttpArgsBuild,
            ClassDetialModel::class.java,
            object : HttpProcess<HttpResult<ClassDetialModel>>() {
                override fun onNext(rs: HttpResult<ClassDetialModel>) {
                    // Used without a cast, unlike the other presenters, since its result already
                    // offers getClassDetialSuc; a null result ends the callback with no UI work.
                    val view = mRefUI.get() ?: return
                    if (rs.code == HttpCode.code_200) {
                        // A 200 reply whose data is null skips getClassDetialSuc but still reaches
                        // closeLoading below.
                        rs.data?.let { view.getClassDetialSuc(it) }
                    } else {
                        ToastHelper.showToast(rs.msg)
                    }
                    view.closeLoading()
                }

                override fun onError(ex: Throwable): Boolean {
                    mRefUI.get()?.closeLoading()
                    return false
                }

            })
    }
}
