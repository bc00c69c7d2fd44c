/*
 * Presenter for a category's goods screen: it requests one page of that category's goods, and it
 * adds a single goods item to the cart. Each method fills an argument builder, sends it with
 * doRequest, and answers in an HttpProcess callback. The callback reads the view from mRefUI and,
 * on every path where a view is present, ends by calling closeLoading.
 */
package cn.zenrito.mall.category.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.category.presenter.contract.CategoryDetialContract
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.search.presenter.model.GoodsListModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class CategoryDetialPresenter(view: CategoryDetialContract.View) :
        BasePresenter<CategoryDetialContract.View>(view), CategoryDetialContract.Present {
    /**
     * Builds the query arguments in order. The required ids go first, then the optional sort
     * rules, then a fixed page size, and the request is sent last. The name argument is not added
     * to the request.
     */
    override fun getGoodsList(catagoryId: Int, pageNumber: Int, priceRule: Int, salesCountRule: Int, name: String) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(
                MallQueryApi.QUERY_GOODS_LIST_API, false)
        httpArgsBuild.setArgs("catagoryId", catagoryId)
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        // A sort rule of zero or less leaves its key out of the request entirely. For example,
        // priceRule = 0 sends no "priceRule" key, while priceRule = 2 sends priceRule=2.
        if (priceRule > 0) {
            httpArgsBuild.setArgs("priceRule", priceRule)
        }
        if (salesCountRule > 0) {
            httpArgsBuild.setArgs("salesCountRule", salesCountRule)
        }
        // Page size is always 20, so the view can page through results by pageNumber alone.
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(httpArgsBuild, GoodsListModel::class.java, object : HttpProcess<HttpResult<GoodsListModel>>(){
            override fun onNext(rs: HttpResult<GoodsListModel>) {
                // If mRefUI yields no view, the result is dropped, and no toast is shown either.
                val view = mRefUI.get() ?: return
                if(rs.code == HttpCode.code_200){
                    // pageNumber is handed back with the list so the view knows which page
                    // arrived. A 200 response with null data skips the callback but still closes
                    // loading.
                    rs.data?.let { view.getGoodsListSuc(it, pageNumber) }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            // On a transport failure only the loading state is cleared, and no message is shown.
            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()
                return false
            }

        })
    }

    override fun addCart(goodsId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.ADD_GOODS_CARD_API,false)
        httpArgsBuild.setArgs("goodsId",goodsId)
        httpArgsBuild.setArgs("num",1)
        // Only this request sets the method explicitly, to GET. getGoodsList keeps the builder's
        // default method.
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if(rs.code == HttpCode.code_200){
                    ToastHelper.showToast("已加入购物车")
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
}
