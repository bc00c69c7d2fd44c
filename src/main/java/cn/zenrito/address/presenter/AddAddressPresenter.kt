/*
 * Sends the address form's server calls (address detail, area list, create, edit and delete) and
 * passes each result back to the view. Each method fills a builder from
 * HttpSimpleRxRequest.getHttpArgsBuild with an endpoint and named arguments, then gives it to
 * doRequest with a response class and an HttpProcess callback. Each callback reads the view from
 * mRefUI. On HttpCode.code_200 it forwards the data to the view's success method; otherwise it
 * toasts the server message. In every outcome, onError included, it then calls closeLoading.
 */
package cn.zenrito.address.presenter

import cn.zenrito.address.AddressApi
import cn.zenrito.address.presenter.bean.AddressInfoBean
import cn.zenrito.address.presenter.contract.AddressManageContract
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.extend.request.RequestConfig
import cn.zenrito.views.popwindow.model.AddressInfoModel
import com.alibaba.fastjson.JSON

class AddAddressPresenter(view: AddressManageContract.AddAdressView) : BasePresenter<AddressManageContract.AddAdressView>(view), AddressManageContract.AddAdressPresent {

    /**
     * Fetches one address by id with a GET request. The response class is AddressInfoModel, so the
     * data arrives already typed and, unlike getAreaList, needs no JSON parsing here.
     */
    override fun getAddressDetial(addressId: Int) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.ADDRESS_DETIAL_API, false).apply {
            setArgs("addressId", addressId)
            setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        }
        doRequest(builder, AddressInfoModel::class.java, object : HttpProcess<HttpResult<AddressInfoModel>>() {
            override fun onNext(rs: HttpResult<AddressInfoModel>) {
                // If mRefUI yields no view, the response is dropped with no toast and no
                // closeLoading, because there is nothing left to update.
                val context = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // A 200 response with null data calls no success method, but closeLoading
                    // below still runs.
                    rs.data?.let {
                        context.getAddressDetialSuc(it)
                    }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                context.closeLoading()
            }

            // A transport or decoding failure only ends the loading state. No message is shown
            // here, and false is returned to HttpProcess.
            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.let {
                    it.closeLoading()
                }
                return false
            }
        })
    }


    override fun getAreaList() {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.AREA_LIST_API, false).apply {
            setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        }
        // The body is requested as a raw String so it can be parsed into a list below.
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let {
                        // fastjson parses the JSON array text into AreaListModel items. A null
                        // result skips getAreaListSuc, while data of "[]" yields an empty list
                        // that is still passed on.
                        JSON.parseArray(it, AreaListModel::class.java)?.let {
                            context.getAreaListSuc(it)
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

    /**
     * Updates an existing record: it sends the same fields as addAddress plus addressId, which
     * selects the record. No request type is set, so the builder's default method applies. Success
     * reuses addAddressSuc, so the view cannot tell an edit from a create by its callback.
     */
    override fun editAddress(info: AddressInfoBean) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.ADDRESS_EDIT_API, false).apply {
            setArgs("addressId", info.addressId)
            setArgs("address", info.address)
            setArgs("mobile", info.mobile)
            setArgs("receiverName", info.receiverName)
            setArgs("cityCode", info.cityCode)
            setArgs("cityName", info.cityName)
            setArgs("districtCode", info.districtCode)
            setArgs("districtName", info.districtName)
            setArgs("provinceCode", info.provinceCode)
            setArgs("provinceName", info.provinceName)
            setArgs("defaultStatus", info.defaultStatus)
        }
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                // Any data in the response is ignored; only the code decides which view method
                // runs.
                if (rs.code == HttpCode.code_200) {
                    context.addAddressSuc()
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


    /**
     * Creates an address from AddressInfoBean without an addressId. Like editAddress, it sets no
     * request type, and its argument keys are the parameter names sent to ADDRESS_CREAT_API.
     */
    override fun addAddress(info: AddressInfoBean) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.ADDRESS_CREAT_API, false).apply {
            setArgs("address", info.address)
            setArgs("mobile", info.mobile)
            setArgs("receiverName", info.receiverName)
            setArgs("cityCode", info.cityCode)
            setArgs("cityName", info.cityName)
            setArgs("districtCode", info.districtCode)
            setArgs("districtName", info.districtName)
            setArgs("provinceCode", info.provinceCode)
            setArgs("provinceName", info.provinceName)
            setArgs("defaultStatus", info.defaultStatus)
        }
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    context.addAddressSuc()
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

    /**
     * Deletes by id with a GET request. Unlike AddressManagePresenter.deleteAddress, this version
     * calls closeLoading after both the success and the failure branch.
     */
    override fun deleteAddress(addressId: Int) {
        val builder = HttpSimpleRxRequest.getHttpArgsBuild(
                AddressApi.ADDRESS_DELETE_API, false).apply {
            setArgs("addressId", addressId)
            setRequestType(RequestConfig.StaticParams.REQUEST_METHOD_GET)
        }
        doRequest(builder, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val context = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    context.deleteAddressSuc()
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


}
