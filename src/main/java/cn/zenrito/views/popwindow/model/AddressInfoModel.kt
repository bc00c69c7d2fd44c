package cn.zenrito.views.popwindow.model

/**
 * A delivery address of the user; defaultStatus.code 1 marks the default one.
 */
class AddressInfoModel {
    var addressId: Int = 0
    var receiverName: String? = null
    var mobile: String = ""
    var provinceName: String? = null
    var provinceCode: String? = null
    var cityName: String? = null
    var cityCode: String? = null
    var districtName: String? = null
    var districtCode: String? = null
    var address: String? = null
    var defaultStatus: DefaultStatus = DefaultStatus()

    class DefaultStatus {
        var code: Int = 0
    }
}
