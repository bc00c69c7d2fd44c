/*
 * Drives the goods detail screen by sending one network request per presenter method and reporting
 * back to the view held in mRefUI. Each method builds arguments through HttpSimpleRxRequest and
 * sends them with doRequest. The HttpProcess callback's onNext checks for HttpCode.code_200,
 * passes non-null data to the matching view method, and otherwise toasts the server message.
 * Address and recommendation responses arrive as raw JSON strings and are parsed here with
 * fastjson into model lists. Most callbacks call closeLoading on both success and error, so the
 * view's loading state ends however the request finishes.
 */
package cn.zenrito.mall.commod.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.commod.CommodApi
import cn.zenrito.mall.commod.presenter.contract.CommodDetialContract
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.commod.presenter.model.GoodsDetialModel
import cn.zenrito.mall.commod.presenter.model.RecommedGoodsModel
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.views.popwindow.model.AddressInfoModel

import com.alibaba.fastjson.JSON

class CommodDetialPresenter(view: CommodDetialContract.View) : BasePresenter<CommodDetialContract.View>(view), CommodDetialContract.Present {
    override fun getGoodsDetial(goodsId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CommodApi.GOODS_DETIAL_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)
        // Detail and address requests set GET explicitly, while getCommentList and
        // getRecommendGoodsList leave requestType as the builder left it.
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, GoodsDetialModel::class.java, object : HttpProcess<HttpResult<GoodsDetialModel>>() {
            override fun onNext(rs: HttpResult<GoodsDetialModel>) {
                // If the view reference no longer resolves, the response is dropped and nothing
                // runs, including closeLoading.
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    // A 200 response with null data calls no success method but still falls
                    // through to closeLoading.
                    rs.data?.run {
                        view.getGoodsDetialSuc(this)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                // Failures reaching onError only end the loading state; no toast is shown from
                // this path.
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }


    override fun getCommentList(goodsId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CommodApi.GOODS_COMMENT_LIST_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)
        // Only the first page is requested, with at most 10 comments.
        httpArgsBuild.setArgs("pageNumber", 1)
        httpArgsBuild.setArgs("pageSize", 10)

        doRequest(httpArgsBuild, GoodsCommentListModel::class.java, object : HttpProcess<HttpResult<GoodsCommentListModel>>() {
            override fun onNext(rs: HttpResult<GoodsCommentListModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.run {
                        view.goodsCommentListSuc(this)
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
        })
    }

    override fun getAddressList() {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CommodApi.ADDRESS_LIST_API, false)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.run {
                        // The data field holds a JSON array string; parseArray turns it into
                        // AddressInfoModel objects, and a null result skips the view call.
                        val arrayList = JSON.parseArray(this, AddressInfoModel::class.java)
                        arrayList?.run {
                            view.getAdressListSuc(this)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
            }

            override fun onError(ex: Throwable): Boolean {
                return false
            }
        })
    }

    override fun getRecommendGoodsList(goodsId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CommodApi.RECOMMEND_LIST_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)
        httpArgsBuild.setArgs("pageNumber", 1)
        // Only the first page is requested, with up to 30 recommendations.
        httpArgsBuild.setArgs("pageSize", 30)
        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    rs.data?.run {
                        val arrayList = JSON.parseArray(this, RecommedGoodsModel::class.java)
                        arrayList?.run {
                            view.recommendGoodsList(this)
                        }
                    }
                } else {
                    // On a non-200 code the view still gets an empty list before the toast,
                    // whereas a 200 response with null data sends no list at all.
                    view.recommendGoodsList(ArrayList<RecommedGoodsModel>())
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
     * Adds exactly one unit of the goods to the cart, since num is always 1.
     */
    override fun addCard(goodsId: Int, specificaId: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.ADD_GOODS_CARD_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)

        // A specificaId of 0 or below counts as no specification, so the parameter is left out of
        // the request, for example -1 sends only goodsId and num.
        if (specificaId > 0) {
            httpArgsBuild.setArgs("specificaId", specificaId)
        }

        httpArgsBuild.setArgs("num", 1)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET

        doRequest(httpArgsBuild, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return

                if (rs.code == HttpCode.code_200) {
                    // The success toast is a fixed message saying the item was added to the cart,
                    // and the failure toast reads rs.error rather than rs.msg.
                    ToastHelper.showToast("已加入购物车")
                } else {
                    ToastHelper.showToast(rs.error)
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
