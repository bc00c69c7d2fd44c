/*
 * Fetches the categories for one type, parses the JSON payload into LiveCmsCategoryModel items,
 * puts a synthetic first entry in front and hands the list to the view. The request goes through
 * doRequest with an HttpProcess callback. onNext handles both server success and server-reported
 * failure, while onError only ends the loading state. The view is read from mRefUI inside each
 * callback, so a view that is gone by then receives nothing.
 */
package cn.zenrito.live.mylive.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.mylive.presenter.contract.MyLiveHomeContract
import cn.zenrito.live.page.LiveApi
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

import com.alibaba.fastjson.JSON

class MyLiveHomePresenter(view: MyLiveHomeContract.View) :
    BasePresenter<MyLiveHomeContract.View>(view), MyLiveHomeContract.Present {

    override fun getCmsCategory(type: Int) {
        val build =
            HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.CMS_CATEGORY_LIST_API, false)
        build.setArgs("type", type)
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return

                when (rs.code) {
                    HttpCode.code_200 -> {
                        // Parsing runs only when data is non-null; a code 200 with null data skips
                        // cmsCategorySuc but still reaches closeLoading.
                        rs.data?.let {
                            val list =
                                JSON.parseArray(rs.data!!, LiveCmsCategoryModel::class.java)
                            list?.let {
                                // Prepend an "all" entry ahead of the server categories
                                val model = LiveCmsCategoryModel()
                                model.name = "全部"
                                // -1 is outside the positive range that getMyLiveList forwards as
                                // catagoryId.
                                model.categoryId = -1
                                // getCmsCategory(50) gives this entry type "0"; any other type
                                // gives "1".
                                model.type = if (type == 50) "0" else "1"
                                it.add(0, model)

                                view.cmsCategorySuc(it)
                            }
                        }
                    }

                    else -> {
                        ToastHelper.showToast(rs.msg)
                    }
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
