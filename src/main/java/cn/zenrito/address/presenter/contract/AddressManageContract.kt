/*
 * Declares the view and presenter contracts for two address screens: a list screen whose presenter
 * loads, deletes and sets a default address, and an add/edit screen whose presenter also loads
 * areas and one address's detail. Each presenter request is answered by the matching view callback
 * ending in Suc, which carries the loaded data where there is any.
 */
package cn.zenrito.address.presenter.contract

import cn.zenrito.address.presenter.bean.AddressInfoBean
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.views.popwindow.model.AddressInfoModel

/**
 * 协议
 */
object AddressManageContract {

    interface AddAdressView : BaseContract.BaseView {

        fun addAddressSuc()

        fun deleteAddressSuc()

        fun getAreaListSuc(areas: List<AreaListModel>)
        fun getAddressDetialSuc(info: AddressInfoModel)
    }

    interface View : BaseContract.BaseView {
        fun getAdressListSuc(address: List<AddressInfoModel>)
        fun deleteAddressSuc()
        fun setDefAddressSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun getAddressList()
        fun deleteAddress(addressId: Int)
        fun setDefaultAddress(addressId: Int)
    }

    interface AddAdressPresent : BaseContract.BasePresent {

        fun addAddress(info: AddressInfoBean)
        fun deleteAddress(addressId: Int)
        fun getAreaList()

        fun getAddressDetial(addressId: Int)
        fun editAddress(info: AddressInfoBean)
    }
}
