/*
 * Fetches the user profile with a GET request and passes the parsed UserInfoModel to the Mine
 * view. A non-200 code shows the server message as a toast instead. Each path through the callback
 * ends by closing the view's loading state, unless the view reference is already empty.
 */
package cn.zenrito.mall.home.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mall.home.presenter.contract.MineContract
import cn.zenrito.mine.home.presenter.UserInfoModel
import cn.zenrito.mine.setup.SetUpApi
import cn.zenrito.okhttp.extend.request.RequestConfig

/**
 * 个人中心
 */
class MinePresenter(view: MineContract.View) : BasePresenter<MineContract.View>(view),MineContract.Present {
    override fun getUserInfo() {
        var build = HttpSimpleRxRequest.getHttpArgsBuild(SetUpApi.GET_USER_INFO_API, false)
        build.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(build,UserInfoModel::class.java,object : HttpProcess<HttpResult<UserInfoModel>>(){
            override fun onNext(rs: HttpResult<UserInfoModel>) {
                // If the view reference is empty, the result is dropped and closeLoading is
                // skipped as well.
                var view=mRefUI.get()?:return
                if (rs.code==HttpCode.code_200){
                    // A 200 response with null data calls no view method but still closes loading
                    // below.
                    if (rs.data!=null){
                        view.userInfoSuc(rs.data!!)
                    }
                }else ToastHelper.showToast(rs!!.msg)
                view.closeLoading()
            }
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
