/*
 * Loads pages of video and article lists for the home category screen and hands each page to the
 * view. Each method builds request arguments with a fixed page size of 20, sends them through
 * doRequest, and handles the reply in an HttpProcess callback. The view is held by a weak
 * reference, and if it is gone when the reply arrives, the reply is dropped. On a non-200 code the
 * server message is shown as a toast. After every reply or error, a still-present view is told to
 * closeLoading, so a loading indicator started by the caller is taken down.
 */
package cn.zenrito.home.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.home.HomeApi
import cn.zenrito.home.presenter.contract.HomeCategoryContract
import cn.zenrito.search.presenter.model.HomeVideoListModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig

import com.alibaba.fastjson.JSON

class HomeCategoryPresenter(view: HomeCategoryContract.View) : BasePresenter<HomeCategoryContract.View>(view), HomeCategoryContract.Present {
    /**
     * 科普推荐列表
     */
    override fun getRecommendList(type: Int, categoryId: Int, pageNum: Int) {
        // The reply type requested here is String, so the data arrives as a raw JSON string and is
        // parsed below.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.CMS_RECOMMEND_API, false);
        httpArgsBuild.setArgs("pageNumber",pageNum)
        httpArgsBuild.setArgs("pageSize",20)
        doRequest(httpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {

                    if (rs.data != null) {
                        // fastjson parses the string as an array of DataBean, which is wrapped in
                        // a new HomeVideoListModel so the view receives the same type as from the
                        // other list methods.
                        val dataBeans = JSON.parseArray(rs.data, HomeVideoListModel.DataBean::class.java)

                        val jsonResult = HomeVideoListModel()

                        jsonResult.setData(dataBeans)
                        view.setVideoList(jsonResult,  pageNum)
                    } else {
                        // Null data still reaches the view as an empty model with the same
                        // pageNum. The other three methods instead skip setVideoList when data is
                        // null.
                        view.setVideoList( HomeVideoListModel(),  pageNum)


                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                // The error path closes loading on a live view and returns false to the
                // HttpProcess base; no toast is shown here.
                return false
            }
        })
    }

    override fun getOtherList(id:Int,name:String,hotkey:String,pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.CMS_TAGS_OTHER_LIST_API, false);
        httpArgsBuild.setArgs("tagId",id)
        httpArgsBuild.setArgs("pageNumber",pageNum)
        httpArgsBuild.setArgs("pageSize",20)
        // An empty hotkey is left out of the request entirely rather than sent as an empty value.
        if (hotkey.isNotEmpty()) {

            httpArgsBuild.setArgs("hotkey",hotkey)
        }
        doRequest(httpArgsBuild, HomeVideoListModel::class.java, object : HttpProcess<HttpResult<HomeVideoListModel>>() {
            override fun onNext(rs: HttpResult<HomeVideoListModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {

                    if (rs.data != null) {
                        // On null data only closeLoading runs, so the view keeps whatever list it
                        // already shows.
                        view.setVideoList(rs.data!!, pageNum)
                    }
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

    override fun getFollowVideoList(pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.FOCUS_VIDEO_LIST_API, false);

        httpArgsBuild.setArgs("pageNumber",pageNum)
        httpArgsBuild.setArgs("pageSize",20)

        doRequest(httpArgsBuild, HomeVideoListModel::class.java, object : HttpProcess<HttpResult<HomeVideoListModel>>() {
            override fun onNext(rs: HttpResult<HomeVideoListModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {

                    if (rs.data != null) {
                        view.setVideoList(rs.data!!, pageNum)
                    }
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

    override fun getFollowList(type:Int,pageNum: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.CMS_FOLLOW_API, false);
        httpArgsBuild.setArgs("type",type)
        // This endpoint takes the page under the key pageNum, not pageNumber as the others do, and
        // is sent as a GET request.
        httpArgsBuild.setArgs("pageNum",pageNum)
        httpArgsBuild.setArgs("pageSize",20)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET

        doRequest(httpArgsBuild,HomeVideoListModel::class.java ,object : HttpProcess<HttpResult<HomeVideoListModel>>() {
            override fun onNext(rs: HttpResult<HomeVideoListModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {

                    if (rs.data != null) {
                        view.setVideoList(rs.data!!, pageNum)
                    }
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
