/*
 * Loads course details, sends like and collect changes, and fetches a short recommendation list
 * for the course-player detail view. Every method follows the same path: it puts arguments on an
 * HttpArgsBuild and passes it with the expected data class to doRequest. It then handles the reply
 * in an HttpProcess callback that looks up the view through mRefUI and returns if none is there.
 * Detail, like and collect are sent as GET, while the recommendation request keeps the builder's
 * starting type. Each onNext here calls closeLoading after both success and failure, and onError
 * only closes loading.
 */
package cn.zenrito.courseplayer.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.courseplayer.CoursePlayerApi
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerDetialContract
import cn.zenrito.courseplayer.presenter.model.RecommendCourseModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.okhttp.extend.request.RequestConfig
import com.alibaba.fastjson.JSON

class CoursePlayerDetialPresenter(view: CoursePlayerDetialContract.View):BasePresenter<CoursePlayerDetialContract.View>(view),
        CoursePlayerDetialContract.Present {
    /**
     * On a 200 reply with non-null data the model goes to getClassDetialSuc; null data passes
     * nothing on but still closes loading.
     */
    override fun getCourseDetial(courseId: Int) {
        val mHttpArgsBuild: HttpArgsBuild
                = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.GET_COURSE_DETIAL_API,false)
                .apply {
                    setArgs("courseId", courseId)
                }.also {
                    // apply and also act on the same builder object, so adding courseId before
                    // setting the method type has no effect on the request itself.
                    it.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
                }
        doRequest(mHttpArgsBuild,ClassDetialModel::class.java, object : HttpProcess<HttpResult<ClassDetialModel>>(){
            override fun onNext(rs: HttpResult<ClassDetialModel>) {
                val view = mRefUI.get() as? CoursePlayerDetialContract.View ?: return
                if (rs.code == HttpCode.code_200){
                    rs.data?.let { view.getClassDetialSuc(it)}
                }else{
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

    /**
     * Sends the wanted like state as isLike; on a refusal the view receives the opposite value, so
     * a request sent with true is answered by setLinkSuc(false).
     */
    override fun courseLike(courseId: Int, isLike: Boolean) {
        val mHttpArgsBuild: HttpArgsBuild
                = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.SAVE_COURSE_LIKE_API,false)
                .apply {
                    setArgs("courseId", courseId)
                    setArgs("isLike", isLike)
                }.also {
                    it.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
                }
        doRequest(mHttpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() as? CoursePlayerDetialContract.View ?: return
                // The view already shows the requested state (set before the request), so success
                // changes nothing; a non-200 code passes the previous state back to undo it. No
                // toast is shown, and rs.msg is never shown here.
                if (rs.code != HttpCode.code_200){
                    view.setLinkSuc(!isLike)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }

    /**
     * Unlike courseLike, the view learns the new collect state only after a 200 reply, through
     * isCollect(isCollect); on failure it gets a toast and no state call.
     */
    override fun courseCollect(courseId: Int, isCollect: Boolean) {
        val mHttpArgsBuild: HttpArgsBuild
                = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.SAVE_COURSE_COLLECT_API,false)
                .apply {
                    setArgs("courseId", courseId)
                    setArgs("isCollect", isCollect)
                }.also {
                    it.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
                }
        doRequest(mHttpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() as? CoursePlayerDetialContract.View ?: return
                if (rs.code == HttpCode.code_200){
                    view.isCollect(isCollect)
                }else{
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

    /**
     * Always asks for the first page with three items, and requests the data as a String that is
     * parsed into a list below rather than as a model class.
     */
    override fun getCourseRecommendList(courseId: Int) {
        val httpArgsBuild: HttpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CoursePlayerApi.CMS_CLASS_RECOMMEND_LIST_API, false)
        httpArgsBuild.setArgs("courseId", courseId);
        httpArgsBuild.setArgs("pageNumber", 1);
        httpArgsBuild.setArgs("pageSize", 3);
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view: CoursePlayerDetialContract.View = mRefUI.get() as? CoursePlayerDetialContract.View
                        ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        // JSON.parseArray from fastjson maps each array element to
                        // RecommendCourseModel.DataBean; if it yields null, no list reaches the
                        // view, though loading is still closed.
                        val commentPageBean: MutableList<RecommendCourseModel.DataBean>? = rs.data?.let { JSON.parseArray(it, RecommendCourseModel.DataBean::class.java) }
                        if (commentPageBean != null) {
                            view.courseRecommendList(commentPageBean);
                        }
                    } else {
                        // A 200 reply with null data is passed on as an empty list instead of
                        // being skipped, unlike the detail request above.
                        view.courseRecommendList(mutableListOf());
                    }
                } else {
                    ToastHelper.showToast(rs.msg);
                }
                view.closeLoading();
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        });
    }
}
