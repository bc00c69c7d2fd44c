package cn.zenrito.views.citypicker.bean

/**
 * A city of the city picker, with its districts.
 */
class CityBean {
    var code: String = ""
    var name: String = ""
    var cityList: List<DistrictBean> = emptyList()
}
