package cn.zenrito.views.citypicker.bean

/**
 * A province of the city picker, with its cities.
 */
class ProvinceBean {
    var code: String = ""
    var name: String = ""
    var cityList: List<CityBean> = emptyList()
}
