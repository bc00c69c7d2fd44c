/*
 * Requests the category list for a given type, parses the raw JSON text of the response into
 * CmsCategoryModel items with fastjson, and hands the view that list with an extra leading "all"
 * entry. The view is read from mRefUI inside each callback, and if it yields null the callback
 * returns without touching the UI. Loading is closed after a 200 reply, after any other code
 * (which also shows the server message), and on a request error.
 */
package cn.zenrito.mine.link.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.link.LinkCollectApi
import cn.zenrito.mine.link.presenter.contract.LikePageContract
import cn.zenrito.mine.link.presenter.model.CmsCategoryModel

import com.alibaba.fastjson.JSON

class LikePagePresenter(view: LikePageContract.View):
    BasePresenter<LikePageContract.View>(view),LikePageContract.Present{
    /**
     * The body is requested as a String rather than a typed model, so the parsing and the extra
     * entry happen here instead of in doRequest.
     */
    override fun getCmsCategory(type: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LinkCollectApi.CMS_CATEGORY_LIST_API, false)
        build.setArgs("type", type)
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 reply with null data sends nothing to the view but still reaches
                    // closeLoading below.
                    if (rs.data != null) {
                        // prepend an "all" category with id 0
                        val list = JSON.parseArray(rs.data, CmsCategoryModel::class.java)?.apply {
                            val model = CmsCategoryModel()
                            model.name = "全部"
                            model.categoryId = 0
                            // Index 0 puts the entry first, so a reply of two categories reaches
                            // the view as three items with id 0 leading.
                            add(0, model)
                        }
                        // If parsing yields null, cmsCategorySuc is skipped.
                        list?.let{
                            view.cmsCategorySuc(it)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                // Only loading is closed here; no toast is shown for a failed request.
                return false
            }

        })
    }

}
