/*
 * Serves the category page's two calls: a paged goods list and adding one item to the cart. Each
 * is sent through doRequest and answered on MallCategoryContract.View. Both callbacks follow one
 * pattern: stop if mRefUI.get() is null, act on code 200, toast msg otherwise, then call
 * closeLoading.
 */
package cn.zenrito.mall.home.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.mall.home.presenter.contract.MallCategoryContract
import cn.zenrito.search.presenter.model.GoodsListModel
import cn.zenrito.okhttp.extend.request.RequestConfig

class MallCategoryPresenter constructor(view: MallCategoryContract.View) : BasePresenter<MallCategoryContract.View>(view),MallCategoryContract.Present {

    /**
     * Sends catagoryId and pageNumber with a fixed pageSize of 20, leaving the request type at the
     * builder's default. pageNumber is echoed to getGoodsListSuc so the view knows which page
     * arrived.
     */
    override fun getGoodsList(catagoryId: Int, pageNumber: Int) {
        val httpArgsBuild= HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.QUERY_GOODS_LIST_API,false)
        httpArgsBuild.setArgs("catagoryId",catagoryId)
        httpArgsBuild.setArgs("pageNumber",pageNumber)
        httpArgsBuild.setArgs("pageSize",20)
        doRequest(httpArgsBuild,GoodsListModel::class.java,object : HttpProcess<HttpResult<GoodsListModel>>(){
            override fun onNext(rs: HttpResult<GoodsListModel>) {
                val ref=mRefUI.get()?:return
                if (rs.code== HttpCode.code_200){
                    rs.data?.let {
                        ref.getGoodsListSuc(it,pageNumber)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                ref.closeLoading()
            }
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
    /**
     * Always adds a quantity of 1 per call, as a GET. The String payload is never read; only the
     * code decides between the fixed success toast and rs.msg.
     */
    override fun addCart(goodsId: Int) {
        val httpArgsBuild= HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.ADD_GOODS_CARD_API,false)
        httpArgsBuild.setArgs("goodsId",goodsId)
        httpArgsBuild.setArgs("num",1)
        httpArgsBuild.requestType=RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild,String::class.java,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val ref=mRefUI.get()?:return
                if (rs.code== HttpCode.code_200){
                    ToastHelper.showToast("已加入购物车")
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                ref.closeLoading()
            }
            // On error only the loading state is closed, and no toast is shown here.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
