/*
 * Runs three network requests through doRequest for a weakly held view: the category tag list, one
 * page of goods, and adding one item to the cart. Each success callback first takes the view from
 * mRefUI and returns at once if it has been released. Any non-200 code shows the server message as
 * a toast. If the view is still there, closeLoading runs on both success and error paths. Data
 * reaches the view only when it implements the matching contract interface; a view without it
 * still has its loading closed but gets no data.
 */
package cn.zenrito.mall.recommend.popularity.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.RecommendApi
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel
import cn.zenrito.mall.recommend.todayproduct.presenter.contract.PopularityContract
import cn.zenrito.okhttp.extend.request.RequestConfig
import com.alibaba.fastjson.JSON

class PopularityPresenter(view:BaseContract.BaseView):BasePresenter<BaseContract.BaseView>(view),PopularityContract.Present {
    /**
     * 目录标签列表
     */
    override fun getCategoryList() {
        var httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(RecommendApi.CATEGORY_LIST_API, false)
        httpArgsBuild.setArgs("type",30);
        doRequest(httpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(t: HttpResult<String>) {
                // If the view is gone, the callback ends here, so closeLoading is skipped as well.
                var mView = mRefUI.get()?:return
                if (t.code == HttpCode.code_200) {
                    t.data?.let {
                        // The data field holds a JSON string, parsed here into tags; if it is null
                        // or parses to null, the view gets no tags.
                        var tagsList : MutableList<TagsModel>? = JSON.parseArray(it,TagsModel::class.java)
                        tagsList?.let {
                            // A tag with categoryId 0 is put at index 0 as the "all" entry.
                            // queryMoodsList only sends catagoryId when it is above 0, so choosing
                            // this tab drops the category argument.
                            var tags = TagsModel();
                            tags.categoryId = 0;
                            tags.name = "全部"
                            it.add(0,tags)
                            if (mView is PopularityContract.View) {
                                mView.tagsSuc(it)
                            }
                        }
                    }
                } else {
                    ToastHelper.showToast(t.msg)
                }
                // Runs for success and failure codes alike, so loading closes even when data is
                // null.
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                var mView = mRefUI.get()
                // Network errors only close loading and show no toast.
                mView?.closeLoading()
                return false
            }
        })
    }
    /**
     * 今日推荐
     */
    override fun queryMoodsList(catagoryId: Int, pageNumber: Int) {
        var httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(RecommendApi.QUERY_MOODS_LIST_API, false)
        // Example: catagoryId 0 sends only pageNumber and pageSize=20; catagoryId 5 also sends
        // catagoryId=5.
        if (catagoryId > 0) {
            httpArgsBuild.setArgs("catagoryId",catagoryId)
        }
        httpArgsBuild.setArgs("pageNumber",pageNumber)
        httpArgsBuild.setArgs("pageSize",20)
        doRequest(httpArgsBuild,PopularityGoodsListModel::class.java, object : HttpProcess<HttpResult<PopularityGoodsListModel>>() {

            override fun onNext(t: HttpResult<PopularityGoodsListModel>) {
                var mView = mRefUI.get()?:return
                if (t.code == HttpCode.code_200) {
                    t.data?.let {
                        if (mView is PopularityContract.PopularityView) {
                            // The requested pageNumber is passed with the page, so the view knows
                            // which page this data fills.
                            mView.queryMoodsList(it,pageNumber)
                        }
                    }
                } else {
                    ToastHelper.showToast(t.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                var mView = mRefUI.get()
                mView?.closeLoading()
                return false
            }
        })
    }

    /**
     * 加入购物车
     */
    override fun addCart(goodsId: Int) {
        var httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.ADD_GOODS_CARD_API, false)
        httpArgsBuild.setArgs("goodsId",goodsId)
        // The quantity is always 1 per call. This request is also the only one here that sets the
        // method to GET.
        httpArgsBuild.setArgs("num",1)
        httpArgsBuild.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(httpArgsBuild,String::class.java, object : HttpProcess<HttpResult<String>>() {

            override fun onNext(t: HttpResult<String>) {
                var mView = mRefUI.get()?:return
                if (t.code == HttpCode.code_200) {
                    // On success the view only gets this toast and closeLoading, with no other
                    // callback.
                    ToastHelper.showToast("已加入购物车")
                } else {
                    ToastHelper.showToast(t.msg)
                }
                mView.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                var mView = mRefUI.get()
                mView?.closeLoading()
                return false
            }
        })
    }

}
