/*
 * Loads the data behind a purchased-courses screen: the CMS category list, a paged list of the
 * user's courses, a recommended-class list, and course deletion by id. Each method builds
 * arguments with HttpSimpleRxRequest.getHttpArgsBuild and passes them to doRequest with the
 * expected result type. It then handles the reply in an HttpProcess callback. That callback reads
 * the view from mRefUI and forwards data on code 200, toasting the server message otherwise in
 * most methods, then closes the loading indicator. Every onError only closes loading.
 */
package cn.zenrito.purchasedcourses.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.purchasedcourses.CoursesPurchasedApi
import cn.zenrito.purchasedcourses.presenter.contract.CoursesPurchasedContract
import cn.zenrito.purchasedcourses.presenter.model.ClassDetialModel
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel

import com.alibaba.fastjson.JSON

/**
 * One presenter serves both View and PagesView callbacks. Each method checks for the interface it
 * needs, so a view lacking it gets no data.
 */
class CoursesPurchasedPresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view),CoursesPurchasedContract.Present {

    /**
     * 获取用户课程页服务分类
     */

    public override fun getCmsCategory(type: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CoursesPurchasedApi.CMS_CATEGORY_LIST_API, false)
        args.setArgs("type",type)
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // When the held view is gone, the reply is dropped entirely, so closeLoading is
                // not called either.
                var ref = mRefUI.get() ?: return
                if (ref is CoursesPurchasedContract.View){

                    // closeLoading below runs for 200 and non-200 alike, but only when the view
                    // passed the View check.
                    if(rs.code == HttpCode.code_200){
                        if(rs.data != null){
                            var tal = JSON.parseArray(rs.data, CmsTagsModel::class.java)
                            if(tal != null){
                                // 在列表首位插入“全部”分类
                                var model = CmsTagsModel()
                                // Example: the server returns categories [A, B]. The view receives
                                // [全部 (id 0), A, B], so the first entry is always this synthetic
                                // one.
                                model.name = "全部"
                                model.categoryId = 	0
                                tal.add(0,model)

                                (ref as CoursesPurchasedContract.View).cmsCategorySuc(tal)

                            }

                        }
                    }else ToastHelper.showToast(rs.msg)
                    (ref as CoursesPurchasedContract.View).closeLoading()
                }
            }

            // A failed request shows no toast. It only clears the loading state, and only if the
            // view is still held.
            override fun onError(ex: Throwable): Boolean {
                var ref = mRefUI.get()
                ref?.closeLoading()
                return false
            }
        })
    }

    /**
     * 获取个人课程列表
     */

    override fun getMyCourse(catagoryId: Int, pageNumber: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CoursesPurchasedApi.MY_COURSE_LIST_API, false)
        // catagoryId is sent even when it is 0, such as the synthetic "全部" entry. Unlike the
        // search presenter, this one never omits it.
        args.setArgs("catagoryId",catagoryId)
        args.setArgs("pageNumber",pageNumber)
        // The page size is fixed at 20. pageNumber is handed back to getMyCourseSuc, so the view
        // learns which page the data answers.
        args.setArgs("pageSize",20)
        doRequest(args, MyCourseModel::class.java, object : HttpProcess<HttpResult<MyCourseModel>>() {
            override fun onNext(rs: HttpResult<MyCourseModel>) {
                var ref = mRefUI.get() ?: return
                if (ref is CoursesPurchasedContract.PagesView){

                    if(rs.code == HttpCode.code_200){
                        if(rs.data != null){
                            (ref as CoursesPurchasedContract.PagesView).getMyCourseSuc(rs.data!!,pageNumber)

                        }

                    }else ToastHelper.showToast(rs.msg)
                    (ref as CoursesPurchasedContract.PagesView).closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                var ref = mRefUI.get()
                ref?.closeLoading()
                return false
            }
        })
    }

    override fun getClassRecommendList(pageNum:Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CoursesPurchasedApi.CMS_CLASS_RECOMMEND_LIST_API, false)
        args.setArgs("pageNumber",pageNum)
        args.setArgs("pageSize",20)
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                var ref = mRefUI.get() ?: return
                // Unlike the other callbacks, this one makes no contract check before using the
                // view.
                if(rs.code == HttpCode.code_200){
                    var list: List<ClassDetialModel.DataBean> = if(rs.data != null){
                        JSON.parseArray(rs.data, ClassDetialModel.DataBean::class.java)
                    } else ArrayList()

                }else ToastHelper.showToast(rs.msg)
                // Loading closes on every reply that reaches here, whatever the code.
                ref.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                var ref = mRefUI.get()
                ref?.closeLoading()
                return false
            }
        })
    }

    override fun deleteCoures(ids: List<Int>) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CoursesPurchasedApi.CMS_CLASS_DELETE_API, false)
        args.setArgs("ids",ids)
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                var ref = mRefUI.get() ?: return
                // A non-200 reply shows no toast here. Only loading is closed.
                if(rs.code == HttpCode.code_200){
                    if(ref is CoursesPurchasedContract.PagesView){
                        (ref as CoursesPurchasedContract.PagesView).deleteCouresSuc(ids)
                    }

                }
                ref.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                var ref = mRefUI.get()
                ref?.closeLoading()
                return false
            }
        })
    }
}
