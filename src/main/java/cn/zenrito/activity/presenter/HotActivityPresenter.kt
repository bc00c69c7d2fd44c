package cn.zenrito.activity.presenter

import cn.zenrito.activity.HotActivityApi
import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.activity.presenter.contract.HotActivityContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import com.alibaba.fastjson.JSON

class HotActivityPresenter(view: HotActivityContract.View) :
    BasePresenter<HotActivityContract.View>(view), HotActivityContract.Present {
    override fun getActivityList() {
        doRequest(
            HttpSimpleRxRequest.getHttpArgsBuild(HotActivityApi.FIND_RECOMMEND_VIDEO_LIST_API, false),
            String::class.java,
            object : HttpProcess<HttpResult<String>>() {
                override fun onNext(result: HttpResult<String>) {
                    // If the view is gone by the time the response arrives, the result is dropped.
                    val ui = mRefUI.get()
                    ui ?: return
                    if (result.code == HttpCode.code_200) {
                        if (result.data != null) {
                            var json: String? = result.data
                            // strip escaping so nested JSON strings parse as objects
                            json = json?.replace("\\", "")?.replace("\"{", "{")?.replace("}\"", "}")
                            // For example, [{"param":"{\"type\":\"h5\"}"}] becomes
                            // [{"param":{"type":"h5"}}]. Every backslash is dropped, including any
                            // inside string values.
                            val hotActivityList: List<HotActivityModel> = JSON.parseArray(json, HotActivityModel::class.java)
                            ui.getActivityListSuc(hotActivityList)
                        } else {
                            // Null data is passed on as an empty list, so the fragment shows its
                            // empty view.
                            ui.getActivityListSuc(ArrayList())
                        }
                    } else {
                        // A non-200 code only shows a toast; the view gets no callback and keeps
                        // its current list.
                        ToastHelper.showToast(result.msg)
                    }
                }

                override fun onError(e: Throwable): Boolean {
                    // On error only the loading indicator is closed, and the list is left
                    // unchanged.
                    mRefUI.get()?.closeLoading()
                    return false
                }
            })
    }


}
