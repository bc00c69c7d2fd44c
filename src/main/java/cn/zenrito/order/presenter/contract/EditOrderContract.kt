/*
 * Pairs a presenter interface for loading areas, editing and reading an address and updating an
 * order with a view interface that receives each success result.
 */
package cn.zenrito.order.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.address.presenter.bean.AddressInfoBean
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.views.popwindow.model.AddressInfoModel

object EditOrderContract {

    interface AddAdressPresent : BaseContract.BasePresent {
        //获取地区列表信息
        fun getAreaList()

        fun editAddress(info: AddressInfoBean) //编辑地址详情

        fun getAddressDetial(addressId: Int) //地址详情

        fun updateOrder(orderNo: String, receivingAddressId: String)
    }

    interface AddAdressView : BaseContract.BaseView {
        fun getAreaListSuc(areas: List<AreaListModel>)

        /**
         * Gives back the id as a String, the type updateOrder takes for receivingAddressId,
         * whereas getAddressDetial takes an Int.
         */
        fun addAddressSuc(addressId: String)
        fun getAddressDetialSuc(info: AddressInfoModel)

        fun updateOrderSuc()
    }
}
