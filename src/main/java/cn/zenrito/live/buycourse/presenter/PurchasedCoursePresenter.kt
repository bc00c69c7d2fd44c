/*
 * Loads the CMS categories for a type and hands them to the view with an extra leading entry. The
 * request goes through doRequest, and the callback resolves the view from mRefUI. It parses the
 * raw JSON array, toasts the server message on a non-200 code and closes loading afterwards.
 */
package cn.zenrito.live.buycourse.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.buycourse.BuyCourseApi
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCourseContract
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import com.alibaba.fastjson.JSON

class PurchasedCoursePresenter(view: PurchasedCourseContract.View) : BasePresenter<PurchasedCourseContract.View>(view),
    PurchasedCourseContract.Present {

    override fun getCmsCategory(type: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.CMS_CATEGORY_LIST_API, false)
        build.setArgs("type", type)
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        val bean: MutableList<LiveCmsCategoryModel>? = JSON.parseArray(rs.data, LiveCmsCategoryModel::class.java)
                        // Only a non-null parsed list reaches cmsCategorySuc, so a 200 with null
                        // data or a null parse just closes loading.
                        if (bean!==null) {
                            // Prepend an "all" entry with category id 0
                            val model:LiveCmsCategoryModel = LiveCmsCategoryModel()
                            model.name = "全部"
                            // Id 0 fails the page presenter's categoryId > 0 check, so if passed
                            // on, this entry queries without a category filter.
                            model.categoryId = 0
                            bean.add(0, model)
                            view.cmsCategorySuc(bean)
                        }
                    }
                } else {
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
}
