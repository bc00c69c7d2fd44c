/*
 * Loads the CMS category list for a given type and hands it to the view with an extra leading
 * entry whose categoryId is 0. The request goes through doRequest. The HttpProcess callback reads
 * the view from mRefUI, then reports success or shows the server message as a toast. It closes the
 * loading indicator afterwards.
 */
package cn.zenrito.mine.myvideo.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.myvideo.MyVideoApi
import cn.zenrito.mine.myvideo.presenter.contract.MyVideoHomeContract
import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel

import com.alibaba.fastjson.JSON

class MyVideoHomePresenter(view: MyVideoHomeContract.View) : BasePresenter<MyVideoHomeContract.View>(view), MyVideoHomeContract.Present {
    override fun getCmsCategory(type: Int) {
        val httpRequest = HttpSimpleRxRequest.getHttpArgsBuild(MyVideoApi.CMS_CATEGORY_LIST_API, false)
        httpRequest.setArgs("type", type)
        doRequest(httpRequest, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                // If mRefUI no longer yields a view, the response is dropped and closeLoading is
                // not called either.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // The payload arrives as a JSON string and is parsed here into a list; a
                        // 200 with null data or a null parse result skips cmsCategorySuc but still
                        // reaches closeLoading.
                        val data = JSON.parseArray(rs.data, VideoCmsCategoryModel::class.java)
                        if(data!=null){
                            // Prepend an "all" entry with category id 0
                           val model= VideoCmsCategoryModel()
                            model.name = "全部"
                            // Id 0 lines up with MyVideoListPresenter, which leaves out the
                            // catagoryId argument when categoryId is 0, so picking this entry
                            // requests an unfiltered list.
                            model.categoryId = 0
                             data.add(0,model)
                            view.cmsCategorySuc(data)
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
        })
    }
}
