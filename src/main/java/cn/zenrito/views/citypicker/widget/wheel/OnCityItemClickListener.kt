package cn.zenrito.views.citypicker.widget.wheel

import cn.zenrito.views.citypicker.bean.CityBean
import cn.zenrito.views.citypicker.bean.DistrictBean
import cn.zenrito.views.citypicker.bean.ProvinceBean

/**
 * What the city picker reports: the chosen province, city and district (null for a level the area
 * has not), or that it was cancelled.
 */
open class OnCityItemClickListener {
    open fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
    }

    open fun onCancel() {
    }
}
