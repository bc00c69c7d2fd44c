/*
 * Loads the home screen's data (banners, menu, featured courses, category tags, a forum key and
 * expert status) and awards points. Each request method builds arguments with
 * HttpSimpleRxRequest.getHttpArgsBuild and passes them to doRequest with an HttpProcess callback.
 * The callback gets the view from mRefUI, the only state it uses. On HttpCode.code_200 the data is
 * parsed and handed to the matching HomeContract.View success method; any other code shows rs.msg
 * as a toast. Loading is then closed. The methods do not depend on each other and can be called in
 * any order.
 */
package cn.zenrito.home.presenter

import cn.zenrito.activity.presenter.unwrapNestedJson
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.home.HomeApi
import cn.zenrito.home.model.ExpertStatusModel
import cn.zenrito.home.presenter.contract.HomeContract
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.presenter.model.HomeBannerModel
import cn.zenrito.home.presenter.model.HomeCourseModel
import cn.zenrito.home.presenter.model.HomeMenuModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import com.alibaba.fastjson.JSON

/**
 * Implements HomeContract.Present for the view given to BasePresenter. Each method below sends one
 * request, and its callback reports back to that view.
 */
class HomePresenter(view: HomeContract.View) : BasePresenter<HomeContract.View>(view), HomeContract.Present {

    /**
     * banner轮播
     */
    override fun getCmsBanner() {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.CMS_BANNER_API, false)
        httpArgsBuild.setArgs("sourceType", 10)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // If mRefUI no longer returns a view, the response is dropped: no toast is shown
                // and closeLoading is not called.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 response with null data calls no success method, but it still closes
                    // loading below.
                    rs.data?.let {
                        // 把以字符串形式嵌套的 JSON 对象展开后再解析
                        val banners = JSON.parseArray(JSON.toJSONString(unwrapNestedJson(JSON.parseArray(it))), HomeBannerModel::class.java)
                        view.cmsBannerSuc(banners)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // This runs after both the success branch and the toast branch, so loading ends
                // whatever the response code is.
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                // On a transport or parse error the only UI effect is closing loading; no toast is
                // shown here.
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    /**
     * 首页菜单
     */
    override fun getHomeMenu() {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.HOME_MENU_API, false)
        httpArgsBuild.setArgs("sourceType", 10)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // Same unwrapping as the banner list. For example, ["{\"a\":1}"] becomes
                        // [{"a":1}]; other string values, backslashes included, are kept as they are.
                        val menus = JSON.parseArray(JSON.toJSONString(unwrapNestedJson(JSON.parseArray(it))), HomeMenuModel::class.java)
                        view.homeMenuSuc(menus)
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

    /**
     * 精选课程
     */
    override fun getHomeCourseSelection() {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.COURSE_SELECTION_API, false)
        httpArgsBuild.setArgs("sourceType", 10)
        httpArgsBuild.setArgs("status", 10)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // Unlike banners and menus, the data is parsed straight into
                        // HomeCourseModel without unwrapNestedJson, so any JSON held as a string
                        // stays a string.
                        val courses = JSON.parseArray(it, HomeCourseModel::class.java)
                        // If parseArray yields null, no success callback is made, but loading is
                        // still closed.
                        courses?.let { view.getHomeCourseSelectionSuc(it) }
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

    /**
     *
     * 首页导航标签
     */
    override fun getCmsTags() {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.CMS_CATEGORY_LIST_API, false)
        httpArgsBuild.setArgs("type", 10)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        val menus = JSON.parseArray(it, CmsCategoryModel::class.java)
                        // Two fixed tabs are put before the server's categories. If the server
                        // returns [A, B], the view gets [关注(categoryId 0), 推荐(categoryId 1), A,
                        // B].
                        menus?.let {
                            val categoryModel = CmsCategoryModel()
                            categoryModel.name = "关注"
                            categoryModel.categoryId = 0
                            // This is inserted first so that "推荐" goes into index 1 and the server
                            // items start at index 2.
                            menus.add(0, categoryModel)

                            val model = CmsCategoryModel()
                            model.name = "推荐"
                            model.categoryId = 1
                            menus.add(1, model)

                            view.cmsTagsSuc(menus)
                        }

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

    override fun getBBSKey() {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.BBS_LOGIN_KEY, false)
        // This call and getExpertStatus set GET explicitly; the other requests use whatever the
        // args builder defaults to.
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        it.toString()?.let { view.getBBSKeySuc(it) }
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


    override fun postPoints(type: Int) {

        // The type goes into the URL as a query string instead of through setArgs. For example,
        // type 3 gives WALLET_REWARD_POINTS + "?type=3".
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.WALLET_REWARD_POINTS + "?type=$type", false)

        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // The response body and code are not examined. A non-200 result shows no toast,
                // and the view gets no success callback, because the contract defines none for
                // points.
                val view = mRefUI.get() ?: return

                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun getExpertStatus() {

        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(HomeApi.EXPERT_STATUS_API, false)
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        // The data is parsed as ExpertStatusModel rather than String, so rs.data arrives already
        // typed.
        doRequest(httpArgsBuild, ExpertStatusModel::class.java, object : HttpProcess<HttpResult<ExpertStatusModel>>() {
            override fun onNext(rs: HttpResult<ExpertStatusModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        view.getExpertStatusSuc(rs.data!!)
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
