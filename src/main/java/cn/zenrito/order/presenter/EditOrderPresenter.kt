/*
 * Fetches one address's details and the list of areas, saves an edited address, and moves an order
 * to another receiving address, passing each result to the bound view. Every method builds
 * arguments with HttpSimpleRxRequest and hands them to doRequest with an HttpProcess callback. In
 * onNext the callback first takes the view from mRefUI and returns early if it is gone. A code_200
 * result goes to a view success method, and any other code shows rs.msg as a toast. Most paths
 * then call closeLoading, and onError always closes loading and returns false.
 */
package cn.zenrito.order.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.order.OrderApi
import cn.zenrito.order.presenter.contract.EditOrderContract
import cn.zenrito.address.presenter.bean.AddressInfoBean
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.views.popwindow.model.AddressInfoModel

import com.alibaba.fastjson.JSON

class EditOrderPresenter(view: EditOrderContract.AddAdressView) :
    BasePresenter<EditOrderContract.AddAdressView>(view) , EditOrderContract.AddAdressPresent{


    override fun getAddressDetial(addressId: Int) {
        // The request is a GET whose only argument is addressId, and the reply is parsed straight
        // into AddressInfoModel.
        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADDRESS_DETIAL_API, false)
        httpArgs.setArgs("addressId",addressId)
        httpArgs.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        doRequest(httpArgs, AddressInfoModel::class.java, object : HttpProcess<HttpResult<AddressInfoModel>>(){
            override fun onNext(rs: HttpResult<AddressInfoModel>) {
                // If the view has been released, return before doing anything, so neither the
                // toast nor closeLoading runs.
                var view =   mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    // A 200 reply with null data calls no success method, but loading is still
                    // closed below.
                    rs.data?.let {
                        view.getAddressDetialSuc(it)
                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                }
                // This runs after both branches, so loading closes whether the call succeeded or
                // the server reported an error.
                view.closeLoading()

            }

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }

    override fun getAreaList() {

        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.AREA_LIST_API, false)
        httpArgs.setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        // The data is requested as a raw String because it is parsed into a list by hand below.
        doRequest(httpArgs, String::class.java, object : HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {
                var view =   mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    rs.data?.let {
                        // area list arrives as a JSON string
                        val areaData = JSON.parseArray(it, AreaListModel::class.java)
                        // If parsing yields null, the view gets no list, but loading still closes
                        // below.
                        areaData?.let {
                            view.getAreaListSuc(it)
                        }
                    }
                }else{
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

    /**
     * This sends all eleven fields of AddressInfoBean, addressId among them, so the server can
     * tell which address to change; defaultStatus is passed through unchanged.
     */
    override fun editAddress(info: AddressInfoBean) {

        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.ADDRESS_EDIT_API, false)
        httpArgs.setArgs("addressId",info.addressId)
        httpArgs.setArgs("address",info.address)
        httpArgs.setArgs("mobile",info.mobile)
        httpArgs.setArgs("receiverName",info.receiverName)
        httpArgs.setArgs("cityCode",info.cityCode)
        httpArgs.setArgs("cityName",info.cityName)
        httpArgs.setArgs("districtCode",info.districtCode)
        httpArgs.setArgs("districtName",info.districtName)
        httpArgs.setArgs("provinceCode",info.provinceCode)
        httpArgs.setArgs("provinceName",info.provinceName)
        httpArgs.setArgs("defaultStatus",info.defaultStatus)
        doRequest(httpArgs,String::class.java,object :HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {

                var view = mRefUI.get()?:return
                if(rs.code == HttpCode.code_200){

                    rs.data?.let {
                        // The returned string reaches addAddressSuc only when it is non-empty.
                        // Loading is not closed here: it is closed only in the error branch and in
                        // onError.
                        if(!it.isNullOrEmpty()){
                            view.addAddressSuc(it)
                        }


                    }
                }else{
                    ToastHelper.showToast(rs.msg)
                    // On a non-200 reply, closeLoading is called inside this branch rather than
                    // after the if, unlike the two fetch methods.
                    view.closeLoading()
                }

            }

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }
        })

    }

    /**
     * No request type is set here, unlike the GET calls above, so the request builder's default
     * applies.
     */
    override fun updateOrder(orderNo: String, receivingAddressId: String) {

        val httpArgs = HttpSimpleRxRequest.getHttpArgsBuild(OrderApi.UPDATE_ORDER_API, false)
        httpArgs.setArgs("orderNo",orderNo)
        httpArgs.setArgs("receivingAddressId",receivingAddressId)

        doRequest(httpArgs,String::class.java,object :HttpProcess<HttpResult<String>>(){
            override fun onNext(rs: HttpResult<String>) {

                val view = mRefUI.get()?:return
                // Loading closes before the code is checked, so both branches leave it closed.
                view.closeLoading()
                if(rs.code == HttpCode.code_200){
                    view.updateOrderSuc()
                }else{
                    ToastHelper.showToast(rs.msg)
                }
            }

            override fun onError(ex: Throwable): Boolean {

                mRefUI.get()?.closeLoading()
                return false
            }
        })
    }
}
