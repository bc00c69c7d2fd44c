/*
 * Runs the search screen's server queries: hot words, videos, live lists, goods, courses, industry
 * experts and activities. Each method fills an argument builder for one SearchApi endpoint, then
 * passes it to doRequest with the class the response should be read as. Every onNext callback
 * follows one path. It fetches the view from mRefUI and stops if that yields null. On code_200 it
 * hands the data to the view only if the view implements the matching SearchContract
 * sub-interface. Any other code toasts the server message. Three endpoints come back as raw String
 * data, which is then parsed with fastjson into a model before delivery.
 */
package cn.zenrito.search.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.search.SearchApi
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.search.presenter.model.ClassDetialModel
import cn.zenrito.search.presenter.model.GoodsListModel
import cn.zenrito.search.presenter.model.HomeVideoListModel
import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.activity.presenter.unwrapNestedJson
import cn.zenrito.search.presenter.model.HotWordModel
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean as IndustryExpertModel
import cn.zenrito.common.model.LiveFindVideoModel

import com.alibaba.fastjson.JSON

/**
 * 搜索
 */
class SearchPresenter(view: BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), SearchContract.Present {

    /**
     * 搜索热词
     * @param sourceType 来源类型
     */
    override fun getHotword(sourceType: Int) {
        // Always asks for the first page with ten entries, so the hot word list is never paged.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.HOT_WORD_API, false)
        httpArgsBuild.setArgs("sourceType", sourceType)
        httpArgsBuild.setArgs("pageSize", 10)
        httpArgsBuild.setArgs("pageNumber", 1)
        doRequest(httpArgsBuild, HotWordModel::class.java, object : HttpProcess<HttpResult<HotWordModel>>() {
            override fun onNext(rs: HttpResult<HotWordModel>) {
                // If the view reference yields null, the response is dropped and no callback on
                // the view runs.
                val ui = mRefUI.get() ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        // Data reaches the view only when it implements HotView, and nothing
                        // happens when data is null.
                        if (rs.data != null && ui is SearchContract.HotView) {
                            ui.getHotwordSuc(rs.data!!)
                        }
                    }
                    else -> {
                        // On a non-200 code the server message is toasted and the loading
                        // indicator is closed.
                        ToastHelper.showToast(rs.msg)
                        ui.closeLoading()
                    }
                }
            }

            // Network or parsing failures end up here. They only close the loading indicator and
            // show no toast.
            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 搜索视频,直播列表
     */
    override fun searchVideoList(name: String, page: Int) {
        // An empty search term sends no request and only closes loading. Without this, the
        // indicator would stay up for a request that never runs.
        if (name.isEmpty()) {
            val ui: BaseContract.BaseView? = mRefUI.get()
            ui?.closeLoading()
            return
        }
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.SEARCH_VIDEO_API, false)
        httpArgsBuild.setArgs("name", name)
        httpArgsBuild.setArgs("pageSize", 10)
        // For example, searchVideoList("tea", 2) sends name=tea, pageSize=10 and pageNumber=2.
        httpArgsBuild.setArgs("pageNumber", page)
        doRequest(httpArgsBuild, HomeVideoListModel::class.java, object : HttpProcess<HttpResult<HomeVideoListModel>>() {
            override fun onNext(rs: HttpResult<HomeVideoListModel>) {
                val ui = mRefUI.get() ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        if (rs.data != null && ui is SearchContract.SearchVideoView) {
                            // The requested page number is passed back to the view together with
                            // the data.
                            ui.searchVideoList(rs.data!!, page)
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                // This sits after the when, so loading closes for every code. It also closes when
                // data is null or the view is not a SearchVideoView.
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 查询直播列表
     * @param name 直播名称
     */
    override fun getLiveList(name: String, page: Int) {
        // Uses the same endpoint as getLiveClassList, and the two differ only in the type value:
        // 10 here, 20 there.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.FIND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", page)
        httpArgsBuild.setArgs("pageSize", 20)
        httpArgsBuild.setArgs("type", 10)
        // Unlike the search methods, an empty name does not stop the request. It only leaves out
        // the title filter, so an unfiltered page is requested.
        if (name.isNotEmpty())
            httpArgsBuild.setArgs("title", name)
        // The response data is kept as raw JSON text and is parsed into LiveFindVideoModel below.
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null && ui is SearchContract.SearchLiveView) {
                        // The parsed model wraps the list, so only its data field is handed to the
                        // view along with the page.
                        val model: LiveFindVideoModel = JSON.parseObject(rs.data, LiveFindVideoModel::class.java)
                        ui.getFindVideoListSuc(model.data, page)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 搜索商品列表
     */
    override fun searchGoodsList(name: String, page: Int) {
        // Same empty-term guard as searchVideoList: no request is sent and only the loading
        // indicator is closed.
        if (name.isEmpty()) {
            val ui: BaseContract.BaseView? = mRefUI.get()
            ui?.closeLoading()
            return
        }
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.SEARCH_GOODS_API, false)
        httpArgsBuild.setArgs("name", name)
        // Goods search pages by 10, while course and live searches page by 20.
        httpArgsBuild.setArgs("pageSize", 10)
        httpArgsBuild.setArgs("pageNumber", page)
        doRequest(httpArgsBuild, GoodsListModel::class.java, object : HttpProcess<HttpResult<GoodsListModel>>() {
            override fun onNext(rs: HttpResult<GoodsListModel>) {
                val ui = mRefUI.get() ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        // Copying rs.data into a local val lets the null check smart-cast it, so
                        // no !! is needed.
                        val data = rs.data
                        if (data != null && ui is SearchContract.SearchGoodsView) {
                            ui.getGoodsListSuc(data, page)
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 搜索课程,培训
     */
    override fun searchClassList(name: String, page: Int) {
        if (name.isEmpty()) {
            val ui: BaseContract.BaseView? = mRefUI.get()
            ui?.closeLoading()
            return
        }
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.SEARCH_COURSE_API, false)
        httpArgsBuild.setArgs("pageNumber", page)
        httpArgsBuild.setArgs("pageSize", 20)
        httpArgsBuild.setArgs("name", name)
        // Course results arrive as String data and are parsed into ClassDetialModel before
        // delivery.
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val ui = mRefUI.get() ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        if (rs.data != null) {
                            // The parse result is typed as nullable and checked before model.data
                            // is used, so a null model skips delivery but still closes loading.
                            val model: ClassDetialModel? = JSON.parseObject(rs.data, ClassDetialModel::class.java)
                            if (model != null && ui is SearchContract.SearchClassView) {
                                ui.searchClassList(model.data, page)
                            }
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 查询直播列表
     * @param name 直播名称
     */
    override fun getLiveClassList(name: String, page: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.FIND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("pageNumber", page)
        httpArgsBuild.setArgs("pageSize", 20)
        // Type 20 is the only difference from getLiveList, and both deliver to the same
        // SearchLiveView callback.
        httpArgsBuild.setArgs("type", 20)
        if (name.isNotEmpty())
            httpArgsBuild.setArgs("title", name)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val ui = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null && ui is SearchContract.SearchLiveView) {
                        val model: LiveFindVideoModel = JSON.parseObject(rs.data, LiveFindVideoModel::class.java)
                        ui.getFindVideoListSuc(model.data, page)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 查询行业专家列表
     */
    override fun getExpertList(name: String, page: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.EXPERT_QUERYLIST_API, false)
        // This endpoint takes its paging as page and size, not the pageNumber and pageSize keys
        // the other methods use.
        httpArgsBuild.setArgs("page", page)
        httpArgsBuild.setArgs("size", 20)
        if (name.isNullOrEmpty()) {
        } else {
            // The realName filter is set only for non-empty names and is sent with an lk: prefix.
            // For example, "Li" becomes "lk:Li".
            httpArgsBuild.setArgs("realName", "lk:$name")
        }
        // IndustryExpertModel is an import alias for IndustryExpertBean, which is the type the
        // response is decoded into.
        doRequest(httpArgsBuild, IndustryExpertModel::class.java, object : HttpProcess<HttpResult<IndustryExpertModel>>() {
            override fun onNext(rs: HttpResult<IndustryExpertModel>) {
                val ui = mRefUI.get() ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        if (rs.data != null && ui is SearchContract.IndustryExpertView) {
                            ui.getExpertListSuc(rs.data!!, page)
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }

    /**
     * 查询活动列表
     */
    override fun getActivityList(name: String) {
        // No paging arguments are sent here. The name is passed as given, even when empty, and the
        // whole list comes back in one response.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(SearchApi.FIND_RECOMMEND_VIDEO_LIST_API, false)
        httpArgsBuild.setArgs("name", name)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val ui = mRefUI.get() ?: return
                when (rs.code) {
                    HttpCode.code_200 -> {
                        if (rs.data != null) {
                            // The data is expected to be JSON array text, because parseArray below
                            // reads it as an array.
                            var result = rs.data!!
                            // Unwraps nested objects before parsing. For example, "{\"id\":1}"
                            // becomes {"id":1}, so fields that arrive as JSON strings parse as
                            // objects. Other string values are kept as they are.
                            result = JSON.toJSONString(unwrapNestedJson(JSON.parseArray(result)))
                            // A second parse turns the re-serialized array into typed
                            // HotActivityModel entries.
                            val list: MutableList<HotActivityModel>? = JSON.parseArray(result, HotActivityModel::class.java)
                            if (ui is SearchContract.ActivityView) {
                                // The whole list goes to the view in one call, and no page number
                                // is passed because this request is not paged.
                                ui.getActivityListSuc(list!!)
                            }
                        }
                    }
                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
                }
                // Loading is closed after either branch, matching the other list methods.
                ui.closeLoading()
            }

            // A failed activity request only closes loading, so the view keeps whatever list it
            // already showed.
            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView? = mRefUI.get()
                ui?.closeLoading()
                return false
            }
        })
    }
}
