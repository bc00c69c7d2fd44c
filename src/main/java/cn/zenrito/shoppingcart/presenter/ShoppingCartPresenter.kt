/*
 * Drives the shopping cart screen through five server calls: list goods, decrease, increase, set
 * quantity and delete. Each call builds its args from a CardApi endpoint, runs doRequest expecting
 * a String body and checks for code 200. On success it calls the matching view method; otherwise
 * it shows the server message. closeLoading then runs in both cases, and onError calls
 * closeLoading as well. If the view reference is gone, onNext returns before touching the view, so
 * closeLoading is skipped too.
 */
package cn.zenrito.shoppingcart.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.shoppingcart.CardApi
import cn.zenrito.shoppingcart.presenter.bean.DeleteCartBean
import cn.zenrito.shoppingcart.presenter.contract.ShoppingCartContract
import cn.zenrito.shoppingcart.presenter.model.GoodsInfoModel
import com.alibaba.fastjson.JSON

class ShoppingCartPresenter(view: ShoppingCartContract.View) : BasePresenter<ShoppingCartContract.View>(view), ShoppingCartContract.Present {
    override fun getGoodsList() {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.CARD_LIST_API, false)
        // The list, decrease, increase and update calls set GET explicitly. deleteGoods leaves the
        // default request type from getHttpArgsBuild.
        args.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // If parsing yields null, getGoodsListSuc is not called, but closeLoading
                        // below still runs.
                        val goodsInfoModels = JSON.parseArray(rs.data, GoodsInfoModel::class.java)
                        goodsInfoModels?.run {
                            view.getGoodsListSuc(goodsInfoModels)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    override fun decreaseNum(goodsId: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.GOODS_NUM_DECREASE_API, false)
        args.setArgs("goodsId", goodsId)
        args.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // false tells the view the count went down, and increaseNum passes true for
                    // the same callback.
                    view.setGoodsNumSuc(false)
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    override fun increaseNum(goodsId: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.GOODS_NUM_INCREASE_API, false)
        args.setArgs("goodsId", goodsId)
        args.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.setGoodsNumSuc(true)
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    /**
     * Both goodsId and the new quantity are sent. Only on success is goodsId echoed back through
     * goodsNumInputSuc, so the view can find the row it changed.
     */
    override fun updateNum(goodsId: Int, num: Int) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.UPDATE_NUM_API, false)
        args.setArgs("goodsId", goodsId)
        args.setArgs("num", num)
        args.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.goodsNumInputSuc(goodsId, true)
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }

    override fun deleteGoods(goodsList: List<DeleteCartBean>) {
        val args = HttpSimpleRxRequest.getHttpArgsBuild(CardApi.GOODS_DELETE_API, false)
        // The whole list is sent under the "trolleys" key in a single request, and the view learns
        // of success only through deleteGoodsSuc, which has no arguments.
        args.setArgs("trolleys", goodsList)
        doRequest(args, String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.deleteGoodsSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        }
        )
    }
}
