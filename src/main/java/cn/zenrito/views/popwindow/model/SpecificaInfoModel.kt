package cn.zenrito.views.popwindow.model

/**
 * One spec of a goods item: its pictures, its price and its description.
 */
class SpecificaInfoModel {
    var imgUrls: List<String>? = null
    var price: Double = 0.0
    var describe: String? = null
}
