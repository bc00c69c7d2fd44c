/*
 * Fetches one page of presale goods, 20 per page, and hands it to the list view. The category
 * filter is sent only for ids above 0. A 200 response with data calls back queryAppPresellList
 * with the same page number that was requested. Other codes show the server message as a toast.
 * Loading is closed after any response that reaches a view and after errors.
 */
package cn.zenrito.mall.recommend.befirst.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.recommend.RecommendApi
import cn.zenrito.mall.recommend.befirst.presenter.contract.BefirstListContract
import cn.zenrito.mall.recommend.befirst.presenter.model.BefirstGoodsModel

class BefirstListPresenter(view: BefirstListContract.View) : BasePresenter<BefirstListContract.View>(
    view
), BefirstListContract.Present {
    override fun getQueryAppPresellList(pageNumber: Int, catagoryId: Int) {
        var request = HttpSimpleRxRequest.getHttpArgsBuild(RecommendApi.QUERY_APP_PRESE_API, false)
        request.setArgs("pageNumber", pageNumber)
        request.setArgs("pageSize", 20)
        // Ids of 0 or less leave the request unfiltered.
        if (catagoryId > 0) {
            request.setArgs("catagoryId", catagoryId)
        }
        doRequest(request, BefirstGoodsModel::class.java,object : HttpProcess<HttpResult<BefirstGoodsModel>>() {
            override fun onNext(rs: HttpResult<BefirstGoodsModel>) {
                var ui = mRefUI.get()
                // With no view available the response is dropped, and closeLoading is not called.
                if (ui == null) {
                    return
                }
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        // The captured pageNumber is echoed back so the view knows which page this
                        // data belongs to.
                        ui?.queryAppPresellList(pageNumber,rs.data!!)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Reached for any code, including a 200 with no data.
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                var ui = mRefUI.get()
                ui?.closeLoading()
                return false
            }

        })
    }

}
