/*
 * Sends three buy-history requests: a tag list, a paged goods list and add-to-cart. Each one fills
 * a builder from HttpSimpleRxRequest.getHttpArgsBuild and passes it to the inherited doRequest
 * with a HttpProcess callback. Every callback first reads the view from mRefUI. On code 200 it
 * hands the data to the view only if the view implements the matching BuyHistoryContract
 * sub-interface. Otherwise it shows the server message as a toast. While the view is still
 * present, closeLoading runs after both success and error.
 */
package cn.zenrito.buyhistory.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.buyhistory.BuyHistoryApi
import cn.zenrito.buyhistory.presenter.contract.BuyHistoryContract
import cn.zenrito.buyhistory.presenter.model.GoodsListModel
import cn.zenrito.buyhistory.presenter.model.TagsModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import com.alibaba.fastjson.JSON

class BuyHistoryPresenter(view:BaseContract.BaseView) : BasePresenter<BaseContract.BaseView>(view), BuyHistoryContract.Present {
    override fun getQueryList(type: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(BuyHistoryApi.QUERY_LIST_API, false)
        httpArgsBuild.setArgs("type", type)
        doRequest(httpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                // If the view is no longer available, the callback returns at once, so neither a
                // toast nor closeLoading happens.
                val ui: BaseContract.BaseView =mRefUI.get() ?: return
                if(rs.getCode()== HttpCode.code_200){
                    // The payload is a JSON string parsed into TagsModel items. A view that is not
                    // a TabView gets only closeLoading, even on success.
                    if(rs.data!=null && ui is BuyHistoryContract.TabView){
                        val cates = JSON.parseArray(rs.data,TagsModel::class.java)
                        // When parseArray yields null, tagsSuc is skipped and the view still gets
                        // closeLoading below.
                        cates?.let {
                            ui.tagsSuc(it)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // This runs for both success and failure codes, so the loading state is cleared
                // either way.
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView =mRefUI.get() ?: return false
                ui.closeLoading()
                // The error path clears loading and returns false, leaving any further handling to
                // HttpProcess.
                return false
            }

        });
    }

    override fun getGoodsList(name: String?, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(BuyHistoryApi.QUERY_GOODS_LIST_API, false)
        // A null name leaves the "name" key out entirely rather than sending an empty value.
        name?.let {
            httpArgsBuild.setArgs("name", name)
        }
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        // Page size is fixed at 20. The pageNumber captured here is passed back unchanged to
        // getGoodsListSuc, so the view knows which page the result belongs to.
        httpArgsBuild.setArgs("pageSize", 20)
        doRequest(httpArgsBuild,GoodsListModel::class.java, object : HttpProcess<HttpResult<GoodsListModel>>(){
            override fun onNext(rs: HttpResult<GoodsListModel>) {
                val ui: BaseContract.BaseView =mRefUI.get() ?: return
                if(rs.getCode()== HttpCode.code_200){
                    val data = rs.data
                    if(data!=null && ui is BuyHistoryContract.GoodsView){
                        ui.getGoodsListSuc(data,pageNumber)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView =mRefUI.get() ?: return false
                ui.closeLoading()
                return false
            }

        });
    }

    override fun addCart(goodsId: Int, specificaId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(BuyHistoryApi.ADD_GOODS_CARD_API, false)
        httpArgsBuild.setArgs("goodsId",goodsId)
        // Only a positive specificaId is sent; 0 or a negative value omits the key.
        if(specificaId>0){
            httpArgsBuild.setArgs("specificaId",specificaId)
        }
        // Each call adds exactly one unit.
        httpArgsBuild.setArgs("num",1)
        // Only this request switches to GET; the other two keep whatever method getHttpArgsBuild
        // set.
        httpArgsBuild.setRequestType(RequestConfig.REQUEST_METHOD_GET)
        doRequest(httpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val ui: BaseContract.BaseView =mRefUI.get() ?: return
                if(rs.getCode()== HttpCode.code_200){
                    ToastHelper.showToast("已加入购物车")
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                ui.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val ui: BaseContract.BaseView =mRefUI.get() ?: return false
                ui.closeLoading()
                return false
            }

        });
    }

}
