/*
 * Queries one page of experts, optionally filtered by category and name. It passes the result and
 * its page number to the list view, so the view knows which page the data belongs to.
 */
package cn.zenrito.industryexpert.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.industryexpert.IndustryExpertApi
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean

class IndustryExpertListPresenter(view: IndustryExpertListContract.View)
    : BasePresenter<IndustryExpertListContract.View>(view), IndustryExpertListContract.Present {

    override fun getExpertList(categoryId: Int, name: String?, pageNum: Int) {

        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(IndustryExpertApi.EXPERT_QUERYLIST_API, false)
        httpArgsBuild.setArgs("page", pageNum)
        // The page size is fixed at 20 items per request.
        httpArgsBuild.setArgs("size", 20)

        // A categoryId of 0 or below sends no category filter, so all categories are queried.
        if (categoryId > 0) httpArgsBuild.setArgs("catagoryId", categoryId)    //cms的行业id
        // A null or empty name sends no name filter; otherwise the name is sent with the "lk:"
        // prefix, so "Li" becomes "lk:Li".
        if (!name.isNullOrEmpty()) httpArgsBuild.setArgs("realName", "lk:$name")


        doRequest(httpArgsBuild, IndustryExpertBean::class.java, object : HttpProcess<HttpResult<IndustryExpertBean>>() {

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }

            override fun onNext(rs: HttpResult<IndustryExpertBean>) {
                val refUI = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {

                    rs.data?.let { refUI.getExpertListSuc(it, pageNum) }

                } else {
                    ToastHelper.showToast(rs.msg)
                    // Loading is closed here only for a non-200 code; a 200 reply goes straight to
                    // the view.
                    refUI.closeLoading()
                }
            }

        })
    }
}
