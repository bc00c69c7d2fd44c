/*
 * Sends the expert-introduction screen's network calls and routes each parsed response back to the
 * view that asked for it. Every method builds an argument set from an API constant, adds its
 * parameters, and hands it to doRequest with a model class and an HttpProcess callback. Each
 * callback first gets the view from mRefUI and stops if there is none. It treats code_200 with
 * non-null data as success and delivers the data only if the view implements the matching contract
 * sub-interface. Any other code shows a toast. getLiveDetial chains into getExpertInfo, so a live
 * view gets the live data before the expert data.
 */
package cn.zenrito.introduction.presenter

import cn.zenrito.ShortVideoApi
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.introduction.IntroducationApi
import cn.zenrito.introduction.presenter.contract.ExpertIintroduceContract
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.introduction.presenter.model.CreatOrderModel
import cn.zenrito.introduction.presenter.model.ExpertDetailModel
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alibaba.fastjson.JSON

/**
 * The view can be any BaseView. The results it receives depend on which ExpertIintroduceContract
 * view interfaces it also implements. A view that implements none of them gets only toasts and
 * closeLoading calls.
 */
class ExpertIintroducePresenter(view: BaseContract.BaseView):BasePresenter<BaseContract.BaseView>(view), ExpertIintroduceContract.Present {
    /**
     * Posts an order with bizType, buyList and useTrolley. payType is not sent and is only handed
     * back to the view with the created order.
     */
    override fun creatOrder(payType: Int, bizType: Int, list: List<CreatOrderBean.BuyNoSpecListBean>, receivingAddressId: Int, useTrolley: Boolean) {
        val args= HttpSimpleRxRequest.getHttpArgsBuild(IntroducationApi.CREAT_ORDER_API,false)
        args.setArgs("bizType",bizType)
        args.setArgs("buyList",list)
        args.setArgs("useTrolley",useTrolley)
        doRequest(args,CreatOrderModel::class.java,object: HttpProcess<HttpResult<CreatOrderModel>>(){
            override fun onNext(rs: HttpResult<CreatOrderModel>) {
                // If there is no view when the response arrives, returning here skips the toast
                // and the closeLoading call as well.
                val view= mRefUI.get() ?: return
                // In this callback, loading is closed only on a non-200 code. On success it is
                // left open.
                if(rs.code== HttpCode.code_200){
                    if(rs.data!=null){
                        if(view is ExpertIintroduceContract.CoursePurchaseView){
                            // The second argument is payType, not bizType.
                            view.creatOrderSuc(rs.data!!,payType)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.error)
                    view.closeLoading()
                }
            }
            // Failures that reach onError only close the loading indicator. This callback shows no
            // toast.
            override fun onError(ex: Throwable): Boolean {
                val view=mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }
    override fun createPay(orderNo: String, payType: Int) {
        val args= HttpSimpleRxRequest.getHttpArgsBuild(IntroducationApi.CREAT_PAY_API,false)
        args.setArgs("orderNo",orderNo)
        args.setArgs("payType",payType)
        doRequest(args,PayInfoModel::class.java,object: HttpProcess<HttpResult<PayInfoModel>>(){
            override fun onNext(rs: HttpResult<PayInfoModel>) {
                val view=mRefUI.get() ?: return
                // Unlike creatOrder, loading is closed before the code is checked, so it closes on
                // both success and error codes.
                view.closeLoading()
                if(rs.code== HttpCode.code_200){
                    if(rs.data!=null){
                        if(view is ExpertIintroduceContract.CoursePurchaseView){
                            view.createPaySuc(rs.data!!,payType)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.error)
                }
            }
            override fun onError(ex: Throwable): Boolean {
                val view=mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }
    override fun getClassDetial(id: Int) {
        val args= HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.CMS_CLASS_DETIAL_API,false)
        // The id parameter is sent to the server as courseId.
        args.setArgs("courseId",id)
        args.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(args,ClassDetialModel::class.java,object: HttpProcess<HttpResult<ClassDetialModel>>(){
            override fun onNext(rs: HttpResult<ClassDetialModel>) {
                val view=mRefUI.get() ?: return
                if(rs.code== HttpCode.code_200){
                    if(rs.data!=null){
                        if(view is ExpertIintroduceContract.VideoGatherBuyView){
                            view.getClassDetialSuc(rs.data!!)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.error)
                }
                // This runs after either branch, so loading closes whatever the code is and
                // whether or not the view is a VideoGatherBuyView.
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view=mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    override fun getLiveDetial(liveId: Int) {
        val args= HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.LIVE_DETIAL_API,false)
        args.setArgs("liveId",liveId)
        args.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        // The body is requested as a raw String and turned into the model below, rather than
        // parsed straight into LiveDetialModel.
        doRequest(args,String::class.java,object: HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view=mRefUI.get() ?: return
                if(rs.code== HttpCode.code_200){
                    if(rs.data!=null){
                        // Parses the String into a fastjson object and serializes it back, so the
                        // model parse on the next line reads fastjson's own output.
                        var vb= JSON.parseObject(rs.data).toJSONString()
                        val base= JSON.parseObject(vb, LiveDetialModel::class.java)
                        if(base!=null && view is ExpertIintroduceContract.LiveView){
                            view.setLiveInfo(base)
                            // The chained request is made only after setLiveInfo, and only when
                            // the view is a LiveView and parsing gave a non-null model.
                            getExpertInfo(base.userId)
                        }
                    }
                }else{
                    // The live and expert calls toast rs.msg, while the order, pay and course
                    // calls toast rs.error.
                    ToastHelper.showToast(rs.msg)
                }
                // Loading is closed here even though getExpertInfo may still be running. That
                // request calls closeLoading again when it finishes.
                view.closeLoading()
            }
            override fun onError(ex: Throwable): Boolean {
                val view=mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }

    override fun getExpertInfo(id: Int) {
        // The id is a path segment rather than a query argument. For example, id 42 gives
        // EXPERT_DETIAL_API + "/42".
        val args=HttpSimpleRxRequest.getHttpArgsBuild(ShortVideoApi.EXPERT_DETIAL_API+"/${id}",false)
        args.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(args,String::class.java,object: HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                val view=mRefUI.get() ?: return
                if(rs.code==HttpCode.code_200){
                    if(rs.data!=null){
                        var vb= JSON.parseObject(rs.data).toJSONString()
                        val base= JSON.parseObject(vb, ExpertDetailModel::class.java)
                        // Expert details are delivered only through LiveView.
                        if(base!=null && view is ExpertIintroduceContract.LiveView){
                            view.getExpertInfoSuc(base)
                        }
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                val view=mRefUI.get()
                view?.closeLoading()
                return false
            }
        })
    }
}
