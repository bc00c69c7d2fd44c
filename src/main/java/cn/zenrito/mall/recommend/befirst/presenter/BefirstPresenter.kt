/*
 * Loads the tag list for a type and passes it to the view with an extra leading tag. The response
 * data arrives as raw JSON text and is parsed with fastjson into TagsModel objects. A tag with
 * categoryId 0 is inserted at index 0, which matches how BefirstListPresenter treats category 0 as
 * unfiltered. Non-200 codes show the server message as a toast. Loading is closed after any
 * response that reaches a view and after errors.
 */
package cn.zenrito.mall.recommend.befirst.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.home.MallQueryApi
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.befirst.presenter.contract.BefirstContract

import com.alibaba.fastjson.JSON

class BefirstPresenter(view: BefirstContract.View) : BasePresenter<BefirstContract.View>(
    view
), BefirstContract.Present {


    override fun getQueryList(type: Int) {
        var request = HttpSimpleRxRequest.getHttpArgsBuild(MallQueryApi.QUERY_LIST_API,false)
        request.setArgs("type",type)
        // The data is requested as a String, so parsing happens here rather than in the request
        // layer.
        doRequest(request, String::class.java,object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {

                var ui = mRefUI.get()
                if (ui == null) {
                    return
                }
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        var data =  JSON.parseArray(rs.data, TagsModel::class.java)
                        // If parsing gives null, tagsSuc is never called, but loading is still
                        // closed below.
                        if (data != null) {
                            // prepend an "all" tag with category 0
                            var tagL = TagsModel()
                            tagL.name = "全部"
                            tagL.categoryId = 0
                            // Inserting at index 0 shifts the server's tags down, so [A, B]
                            // becomes [all, A, B].
                            data.add(0,tagL)
                            ui.tagsSuc(data)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Runs for every code once a view is present, whether or not tags were delivered.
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
