/*
 * Fetches expert status with a GET to LiveApi.EXPERT_STATUS_API and reports it to the
 * LiveStreamContract.View. On code 200 with data, the view gets getExpertStatusSuc. On any other
 * code, the server msg is toasted.
 */
package cn.zenrito.mall.home.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.home.model.ExpertStatusModel
import cn.zenrito.live.page.LiveApi
import cn.zenrito.mall.home.presenter.contract.LiveStreamContract
import cn.zenrito.okhttp.extend.request.RequestConfig

class LiveStreamPresenter  constructor(view: LiveStreamContract.View) : BasePresenter<LiveStreamContract.View>(view),LiveStreamContract.Present {

    override fun getExpertStatus() {
        val httpArgsBuild= HttpSimpleRxRequest.getHttpArgsBuild(LiveApi.EXPERT_STATUS_API,false)
        httpArgsBuild.requestType=RequestConfig.StaticParams.REQUEST_METHOD_GET
       doRequest(httpArgsBuild,ExpertStatusModel::class.java,object : HttpProcess<HttpResult<ExpertStatusModel>>(){
           override fun onNext(rs: HttpResult<ExpertStatusModel>) {
               // If mRefUI.get() is null, the response is dropped and nothing else runs, not even
               // closeLoading.
               val ref=mRefUI.get()?:return
               if (rs.code== HttpCode.code_200){
                  rs.data?.let {
                        ref.getExpertStatusSuc(it)
                   }
               }else{
                   ToastHelper.showToast(rs.msg)
               }
               // Runs for both codes, including a 200 whose data is null, so loading ends on every
               // response that reaches a live view.
               ref.closeLoading()
           }

           override fun onError(ex: Throwable): Boolean {
               mRefUI.get()?.closeLoading()
               return false
           }
       })
    }
}
