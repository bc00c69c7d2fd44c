/*
 * Sends the requests for the 今日爆品 page. queryMoodsList fetches a page of goods for a time range
 * and hands it to the view with its page number, and addCart adds one unit of a goods item. Both
 * callbacks look up the view when the response arrives and do nothing if it is gone. On any code
 * but 200 they show the server's msg as a toast, and on every path that reaches the view they
 * close the loading state.
 */
package cn.zenrito.mall.recommend.todayproduct.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.mall.recommend.RecommendApi
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel
import cn.zenrito.mall.recommend.todayproduct.presenter.contract.TodayProductContract
import cn.zenrito.okhttp.extend.request.RequestConfig

class TodayProductPresenter(view: TodayProductContract.View) : BasePresenter<TodayProductContract.View>(view), TodayProductContract.Present {
    /**
     * The goods by popularity within beginDate and endDate ("yyyy-MM-dd HH:mm:ss"), 20 a page;
     * pageNumber is passed back to the view with the result.
     */
    override fun queryMoodsList(beginDate: String, endDate: String, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(RecommendApi.QUERY_MOODS_LIST_API, false)
        httpArgsBuild.setArgs("beginDate", beginDate)
        httpArgsBuild.setArgs("endDate", endDate)
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(httpArgsBuild, PopularityGoodsListModel::class.java, object : HttpProcess<HttpResult<PopularityGoodsListModel>>() {
            override fun onNext(rs: HttpResult<PopularityGoodsListModel>) {
                // If the view is gone, the callback returns at once and closeLoading is never
                // called.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 response with no data skips the view call but still closes the loading
                    // state below.
                    rs.data?.let { view.queryMoodsList(it, pageNumber) }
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
     * 加入购物车: one unit of the goods.
     */
    override fun addCart(goodsId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.ADD_GOODS_CARD_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)
        httpArgsBuild.setArgs("num", 1)
        // Only addCart sets the method explicitly to GET; queryMoodsList keeps the builder's
        // default.
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // The success toast uses fixed text; no data from the response is read.
                    ToastHelper.showToast("已加入购物车")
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
