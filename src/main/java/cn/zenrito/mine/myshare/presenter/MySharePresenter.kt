/*
 * Fetches the user's poster content with a GET request to the posters endpoint and hands it to the
 * view, which is reached through the base presenter's mRefUI reference. A 200 code with non-null
 * data goes to getPosterInfoSuc, any other code shows the message as a toast, and a response or
 * error closes the loading indicator.
 */
package cn.zenrito.mine.myshare.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.myshare.MyShareApi
import cn.zenrito.mine.myshare.presenter.contract.MyShareContract
import cn.zenrito.okhttp.extend.request.RequestConfig

class MySharePresenter(view : MyShareContract.View) : BasePresenter<MyShareContract.View>(view), MyShareContract.Present {

    override fun getPosterInfo() {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(MyShareApi.USER_POSTERS_API, false)
        build.requestType = RequestConfig.StaticParams.REQUEST_METHOD_GET
        doRequest(build,String::class.java ,object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                // If mRefUI yields no view, the response is dropped entirely, including the
                // closeLoading call below.
                val view: MyShareContract.View = mRefUI.get() ?: return
                // With code 200 but null data, neither the success callback nor the toast runs;
                // only closeLoading does.
                if(rs.code == HttpCode.code_200)  rs.data?.apply {
                    view.getPosterInfoSuc(rs.data!!)
                }
                else ToastHelper.showToast(rs.msg)
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

}
