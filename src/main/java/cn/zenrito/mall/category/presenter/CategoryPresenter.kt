/*
 * Presenter that loads category tag lists for the category screen. Both methods send a "type"
 * argument to the same CategoryApi.QUERY_LIST_API and receive the data as a raw JSON string. They
 * parse that string into TagsModel items with fastjson and route the list to a different view
 * callback. Whenever a view is present, loading is closed after success, a server error or a
 * failure.
 */
package cn.zenrito.mall.category.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.category.CategoryApi
import cn.zenrito.mall.category.presenter.contract.CategoryContract
import cn.zenrito.mall.home.presenter.model.TagsModel

import com.alibaba.fastjson.JSON

class CategoryPresenter(view: CategoryContract.View) :
        BasePresenter<CategoryContract.View>(view), CategoryContract.Present {

    /**
     * Requests the top-level list for a type, without any category id, and delivers it through
     * tagsSuc.
     */
    override fun getQueryList(type: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(
                CategoryApi.QUERY_LIST_API, false)
        httpArgsBuild.setArgs("type", type)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if(rs.code == HttpCode.code_200){
                    rs.data?.let {
                        // The data arrives as a JSON array in a String and is parsed here. If the
                        // parse returns null, the view is not called, although loading is still
                        // closed.
                        val fastArrayList = JSON.parseArray(it, TagsModel::class.java)
                        fastArrayList?.let { list ->
                            view.tagsSuc(list)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()

            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }

        })
    }

    /**
     * Uses the same endpoint but also sends catagoryId. The id is passed back with the result so
     * the view can tell which category the children belong to.
     */
    override fun getCataList(catagoryId: Int, type: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(
                CategoryApi.QUERY_LIST_API, false)
        httpArgsBuild.setArgs("catagoryId", catagoryId)
        httpArgsBuild.setArgs("type", type)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if(rs.code == HttpCode.code_200){
                    rs.data?.let {
                        val fastArrayList = JSON.parseArray(it, TagsModel::class.java)
                        fastArrayList?.let { list ->
                            view.getCataList(catagoryId, list)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // This runs after both the success and the error-code branches, so the loading
                // state is cleared either way.
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }

        })
    }
}
