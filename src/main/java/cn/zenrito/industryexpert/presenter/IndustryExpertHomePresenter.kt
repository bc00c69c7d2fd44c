/*
 * Fetches CMS categories for one type number and hands them to the home view. The request carries
 * only the type argument. The reply's data arrives as a raw JSON string, and it is parsed here
 * into category models before the view sees it.
 */
package cn.zenrito.industryexpert.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.industryexpert.IndustryExpertApi
import cn.zenrito.industryexpert.presenter.model.IndustryExpertCmsCategoryModel
import com.alibaba.fastjson.JSON

class IndustryExpertHomePresenter(view: IndustryExpertHomeContract.View)
    : BasePresenter<IndustryExpertHomeContract.View>(view), IndustryExpertHomeContract.Present {

    override fun getCmsCategory(type: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(IndustryExpertApi.CMS_CATEGORY_LIST_API, false)
        httpArgsBuild.setArgs("type", type)
        // The body is requested as a String, so the category list is parsed in onNext rather than
        // by the request layer.
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }

            override fun onNext(rs: HttpResult<String>) {
                val refUI = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {

                        val cates = JSON.parseArray(rs.data, IndustryExpertCmsCategoryModel::class.java)
                        cates?.let { refUI.cmsCategorySuc(it) }
                    }

                } else ToastHelper.showToast(rs.msg)
                // This runs for both success and failure codes, so loading ends after every reply
                // that still finds a view.
                refUI.closeLoading()
            }

        })
    }
}
