/*
 * Drives the address list screen: it loads all saved addresses, marks one as the default and
 * deletes one. Each call is a GET request built with HttpSimpleRxRequest.getHttpArgsBuild and run
 * by doRequest. The callbacks read the view from mRefUI and do nothing once it yields null. A 200
 * code goes to the view's success method, and any other code toasts the server message. In
 * getAddressList, closeLoading runs in both cases; the other two methods call it only on failure
 * or error.
 */
package cn.zenrito.address.presenter

import cn.zenrito.address.AddressApi
import cn.zenrito.address.presenter.contract.AddressManageContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.views.popwindow.model.AddressInfoModel
import com.alibaba.fastjson.JSON

class AddressManagePresenter(view: AddressManageContract.View) : BasePresenter<AddressManageContract.View>(view), AddressManageContract.Present {

    override fun getAddressList() {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.ADDRESS_LIST_API, false).apply {
            setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        }
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // fastjson parses the JSON text into AddressInfoModel items. Null data or
                        // a null parse result skips getAdressListSuc, but closeLoading still runs.
                        JSON.parseArray(it, AddressInfoModel::class.java)?.let {
                            context.getAdressListSuc(it)
                        }
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                context.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }
        })
    }

    override fun setDefaultAddress(addressId: Int) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.SET_DEF_ADDRESS_API, false).apply {
            setArgs("addressId", addressId)
            setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        }
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                // In this method closeLoading sits only in the failure branch, so a successful
                // call reaches setDefAddressSuc without closeLoading being called here.
                if (rs.code == HttpCode.code_200) {
                    context.setDefAddressSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                    context.closeLoading()
                }
            }

            // An error ends the loading state whichever branch onNext would have taken, and
            // returns false to HttpProcess.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }
        })
    }

    override fun deleteAddress(addressId: Int) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.ADDRESS_DELETE_API, false).apply {
            setArgs("addressId", addressId)
            setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        }
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                // As in setDefaultAddress, success calls only deleteAddressSuc, and closeLoading
                // runs only on a non-200 code or in onError.
                if (rs.code == HttpCode.code_200) {
                    context.deleteAddressSuc()
                } else {
                    ToastHelper.showToast(rs.msg)
                    context.closeLoading()
                }
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }
        })
    }

}
