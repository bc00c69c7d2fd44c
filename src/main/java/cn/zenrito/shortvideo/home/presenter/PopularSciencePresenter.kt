/*
 * Fetches the expert status for a view typed as PopularScienceContract.View and hands the model to
 * that view. Because the presenter is built with that type, onNext needs no interface check before
 * calling getExpertStatusSuc. A non-200 code shows the server message, and loading is closed after
 * every outcome.
 */
package cn.zenrito.shortvideo.home.presenter

import cn.zenrito.ShortVideoApi
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.shortvideo.home.presenter.contract.PopularScienceContract
import cn.zenrito.home.model.ExpertStatusModel

class PopularSciencePresenter(view: PopularScienceContract.View) : BasePresenter<PopularScienceContract.View>(view), PopularScienceContract.Present {

    override fun getExpertStatus() {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.EXPERT_STATUS_API, false)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build, ExpertStatusModel::class.java, object : HttpProcess<HttpResult<ExpertStatusModel>>() {
            override fun onNext(rs: HttpResult<ExpertStatusModel>) {
                // If the view is no longer held, the response is dropped and loading is not
                // closed.
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        view.getExpertStatusSuc(it)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                // Runs after success, after a 200 with null data and after the non-200 toast.
                view.closeLoading()
            }

            // On failure only the loading state is cleared, with no toast.
            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                if (view != null) {
                    view.closeLoading()
                }
                return false
            }
        })
    }
}
