/*
 * Loads an expert's profile and sends a focus action for a user id, reporting results to a
 * PersonalHomePageContract.View. Both methods go through doRequest with an HttpProcess callback
 * that returns early if the view from mRefUI is gone. On any non-200 code the callback shows the
 * server message as a toast, and it then calls closeLoading. onError only calls closeLoading.
 */
package cn.zenrito.mine.personalpage.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.personalpage.FOCUS_ACTION_API
import cn.zenrito.mine.personalpage.GIT_EXPERT_INFO
import cn.zenrito.mine.personalpage.presenter.contract.PersonalHomePageContract
import cn.zenrito.mine.personalpage.presenter.model.ExpertModel
import cn.zenrito.okhttp.extend.request.RequestConfig

/**
 * The view is cast to BaseContract.BaseView for the base class, so a view that does not implement
 * BaseView makes the constructor throw ClassCastException.
 */
class PersonalHomePagePresenter(view: PersonalHomePageContract.View) : BasePresenter<PersonalHomePageContract.View>(view as BaseContract.BaseView), PersonalHomePageContract.Present {
    override fun getExpertInfo(id: Int) {
        // The id goes into the path rather than the arguments: id 42 requests
        // "$GIT_EXPERT_INFO/42", and the request is sent as GET.
        val httpArgsBuild = HttpSimpleRxRequest.getHttpArgsBuild("$GIT_EXPERT_INFO/$id", false)
        httpArgsBuild.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)

        doRequest(httpArgsBuild, ExpertModel::class.java, object : HttpProcess<HttpResult<ExpertModel?>>() {
            override fun onNext(rs: HttpResult<ExpertModel?>) {
                val view = mRefUI.get()
                if (view == null) {
                    return
                }
                if (rs.code == HttpCode.code_200) {
                    if (rs.data != null) {
                        view.expertInfo(rs.data!!)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()

                return false
            }
        })
    }

    override fun focusAction(id: Int) {
        // The user id is added as a query string; for example, id 7 gives
        // "$FOCUS_ACTION_API?userId=7". Unlike getExpertInfo, no request type is set here.
        doRequest(HttpSimpleRxRequest.getHttpArgsBuild("$FOCUS_ACTION_API?userId=$id", false),
                String::class.java, object : HttpProcess<HttpResult<String?>>() {
            override fun onNext(rs: HttpResult<String?>) {
                val view = mRefUI.get()
                if (view == null) {
                    return
                }
                if (rs.code == HttpCode.code_200) {
                    // Success depends only on the code, and the String body is ignored.
                    view.focusActionSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view = mRefUI.get()
                view?.closeLoading()

                return false
            }
        })
    }
}
