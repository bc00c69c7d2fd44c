/*
 * Fetches paged lists of the user's videos and courses and deletes selected ones, reporting each
 * outcome to the view read from mRefUI. Each method builds a request with HttpSimpleRxRequest and
 * passes it to doRequest with the expected payload class. An HttpProcess callback handles the
 * result: a 200 code goes to the matching view success method, and any other code shows rs.msg as
 * a toast. Both list calls share the same paging and filtering rules. Both deletions share the
 * same query-string form and GET method.
 */
package cn.zenrito.mine.myvideo.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.myvideo.MyVideoApi
import cn.zenrito.mine.myvideo.presenter.contract.MyVideoListContract
import cn.zenrito.mine.myvideo.presenter.model.ClassDetialModel
import cn.zenrito.mine.myvideo.presenter.model.VideoModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class MyVideoListPresenter(view: MyVideoListContract.View) : BasePresenter<MyVideoListContract.View>(view), MyVideoListContract.Present {
    override fun removeCourse(ids: MutableList<Int>) {
        // The ids are joined into the URL instead of being set as args; for example, [3, 7] gives
        // ?courseIds=3,7, and an empty list leaves the parameter empty.
        val httpRequest = HttpSimpleRxRequest.getHttpArgsBuild(MyVideoApi.DELETE_MY_COURSE_LIST_API+"?courseIds="+ids.joinToString(","), false)
        // The method is set to GET explicitly for this delete call, as in removeVideo.
        httpRequest.requestType=RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpRequest, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val v = mRefUI.get()
                v ?: return
                if (rs.code == HttpCode.code_200) {
                    // removeSuc is shared with removeVideo and carries no ids or type, so the view
                    // gets the same signal for either deletion.
                    v.removeSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                v.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun getMyCourseList(categoryId: Int,
                                 name: String?,
                                 pageNum: Int) {
        val httpRequest = HttpSimpleRxRequest.getHttpArgsBuild(MyVideoApi.MY_COURSE_LIST_API, false)
        // pageNum is sent unchanged and is also passed back to the view together with the result.
        httpRequest.setArgs("page", pageNum)
        // Page size is fixed at 20 for both list calls.
        httpRequest.setArgs("size", 20)
        // A categoryId of 0 means no category filter, so the argument is omitted.
        if (categoryId != 0) {
            httpRequest.setArgs("catagoryId", categoryId)
        }
        // A null or empty name sends no name filter.
        if(!name.isNullOrEmpty()){
            httpRequest.setArgs("name", name)
        }
        doRequest(httpRequest, ClassDetialModel::class.java, object : HttpProcess<HttpResult<ClassDetialModel>>() {
            override fun onNext(rs: HttpResult<ClassDetialModel>) {
                val v = mRefUI.get()
                v ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // A 200 response with null data skips the success callback.
                        v.getMyCourseListSuc(rs.data!!, pageNum)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                    // In this method closeLoading runs only on a non-200 code or an error, unlike
                    // getMyVideoList, which calls it after every response that reaches a view.
                    v.closeLoading()
                }
            }
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun removeVideo(ids: MutableList<Int>) {
        // Builds the same comma-joined id list and uses the same GET method as removeCourse, but
        // under the videoIds parameter.
        val httpRequest = HttpSimpleRxRequest.getHttpArgsBuild(MyVideoApi.DELETE_MY_VIDEO_LIST_API+"?videoIds="+ids.joinToString(","), false)
        httpRequest.requestType=RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpRequest, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val v = mRefUI.get()
                v ?: return
                if (rs.code == HttpCode.code_200) {
                    v.removeSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                v.closeLoading()
            }
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun getMyVideoList(categoryId: Int, name: String?, pageNum: Int) {
        val httpRequest = HttpSimpleRxRequest.getHttpArgsBuild(MyVideoApi.MY_VIDEO_LIST_API, false)
        httpRequest.setArgs("page", pageNum)
        httpRequest.setArgs("size", 20)
        if (categoryId != 0) {
            httpRequest.setArgs("catagoryId", categoryId)
        }
        if(!name.isNullOrEmpty()){
            httpRequest.setArgs("name", name)
        }
        doRequest(httpRequest, VideoModel::class.java, object : HttpProcess<HttpResult<VideoModel>>() {
            override fun onNext(rs: HttpResult<VideoModel>) {
                val v = mRefUI.get()
                v ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        v.getMyVideoListSuc(rs.data!!, pageNum)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Runs after both branches, so the loading indicator closes whether the code was
                // 200 or not and whether data was null.
                v.closeLoading()
            }
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
