/*
 * Loads one page of reviews for a goods item and hands it to the review list view. The request
 * carries the goods ID, the page number and a fixed page size. The reply path matches the detail
 * presenter: on code 200 the data and the requested page number go to the view, otherwise the
 * server msg is toasted, and loading is closed in both cases.
 */
package cn.zenrito.mall.evaluation.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.commod.CommodApi
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.evaluation.presenter.contract.ProductReviewContract

/**
 * @Description : 商品评论 主导类
 */

class ProductReviewPresenter(view : ProductReviewContract.View) : BasePresenter<ProductReviewContract.View>(view) , ProductReviewContract.Present {

    /**
     * 评论列表
     */
    override fun getCommentList(goodsId: Int, pageNumber: Int) {
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(CommodApi.GOODS_COMMENT_LIST_API, false)
        httpArgsBuild.setArgs("goodsId", goodsId)
        httpArgsBuild.setArgs("pageNumber", pageNumber)
        // The page size is fixed at 10, so page 2 covers reviews 11 to 20.
        httpArgsBuild.setArgs("pageSize", 10)
        // No requestType is set here, unlike the detail presenter, so the builder's own default
        // method applies.
        doRequest(httpArgsBuild, GoodsCommentListModel::class.java, object : HttpProcess<HttpResult<GoodsCommentListModel>>(){
            override fun onNext(rs: HttpResult<GoodsCommentListModel>) {
                // If the view is gone, the method returns without closing loading.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200){
                    rs.data?.let {
                        // The page number is passed back so the view can tell a first page from
                        // later pages.
                        view.goodsCommentListSuc(it, pageNumber)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                // On error, loading is closed and no toast is shown.
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
