package cn.zenrito.views.popwindow.model

/**
 * A delivery address of the user; defaultStatus.code 1 marks the default one.
 */
class AddressInfoModel {
    var addressId: Int = 0
    var receiverName: String? = null
    var mobile: String = ""
    var provinceName: String = ""
    var provinceCode: String = ""
    var cityName: String = ""
    var cityCode: String = ""
    var districtName: String = ""
    var districtCode: String = ""
    var address: String? = null
    var defaultStatus: DefaultStatus = DefaultStatus()

    class DefaultStatus {
        var code: Int = 0
    }
}
