package cn.zenrito.views.citypicker.bean

/**
 * A district of the city picker.
 */
class DistrictBean {
    var code: String = ""
    var name: String = ""
}
