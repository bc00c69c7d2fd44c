package cn.zenrito.address.presenter.bean

/**
 * The address form sent to /app/address/saveAddress and /app/address/updateAddress (with addressId);
 * defaultStatus 1 makes it the default one.
 */
class AddressInfoBean {
    var addressId: Int = 0
    var receiverName: String = ""
    var mobile: String = ""
    var address: String = ""
    var provinceCode: String = ""
    var provinceName: String = ""
    var cityCode: String = ""
    var cityName: String = ""
    var districtCode: String = ""
    var districtName: String = ""
    var defaultStatus: Int = 0
}
