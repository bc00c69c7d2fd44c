/*
 * Backs a search screen over the user's purchased courses. It requests the same category list as
 * CoursesPurchasedPresenter and a name-filtered, paged course list. Replies reach the view only
 * when it implements SearchCoursesPurchasedContract.View or PagesView. Non-200 replies toast the
 * server message, and loading is closed after each handled reply or error.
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
import cn.zenrito.purchasedcourses.presenter.contract.SearchCoursesPurchasedContract
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel

import com.alibaba.fastjson.JSON

class SearchCoursesPurchasedPresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view),
    SearchCoursesPurchasedContract.Present {

    /**
     * 获取用户课程页服务分类
     */

    public override fun getCmsCategory(type: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CoursesPurchasedApi.CMS_CATEGORY_LIST_API, false)
        args.setArgs("type",type)
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                var ref = mRefUI.get() ?: return
                if (ref is SearchCoursesPurchasedContract.View){

                    if(rs.code == HttpCode.code_200){
                        if(rs.data != null){
                            var tal = JSON.parseArray(rs.data, CmsTagsModel::class.java)
                            // The parsed list is forwarded unchanged. No "全部" entry is inserted,
                            // unlike in CoursesPurchasedPresenter.
                            if(tal != null){
                                (ref as SearchCoursesPurchasedContract.View).cmsCategorySuc(tal)
                            }

                        }
                    }else ToastHelper.showToast(rs.msg)
                    (ref as SearchCoursesPurchasedContract.View).closeLoading()
                }
            }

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

    override fun getMyCourse(catagoryId: Int, name: String, pageNumber: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CoursesPurchasedApi.MY_COURSE_LIST_API, false)
        // A category id of 0 or below sends no catagoryId, so the search spans all categories. For
        // example, 0 omits the argument and 5 sends catagoryId=5.
        if(catagoryId > 0) args.setArgs("catagoryId",catagoryId)
        args.setArgs("pageNumber",pageNumber)
        // name is sent as given on every page request, with the same fixed page size of 20.
        args.setArgs("name",name)
        args.setArgs("pageSize",20)
        doRequest(args, MyCourseModel::class.java, object : HttpProcess<HttpResult<MyCourseModel>>() {
            override fun onNext(rs: HttpResult<MyCourseModel>) {
                // When the held view is gone, the reply is dropped without closing loading.
                var ref = mRefUI.get() ?: return
                if (ref is SearchCoursesPurchasedContract.PagesView){

                    // closeLoading below runs for both outcomes, but only for a PagesView.
                    if(rs.code == HttpCode.code_200){
                        if(rs.data != null){
                            (ref as SearchCoursesPurchasedContract.PagesView).getMyCourseSuc(rs.data!!,pageNumber)

                        }

                    }else ToastHelper.showToast(rs.msg)
                    (ref as SearchCoursesPurchasedContract.PagesView).closeLoading()
                }
            }

            // Errors show no toast and only close the loading state of a still-held view.
            override fun onError(ex: Throwable): Boolean {
                var ref = mRefUI.get()
                ref?.closeLoading()
                return false
            }
        })
    }
}
