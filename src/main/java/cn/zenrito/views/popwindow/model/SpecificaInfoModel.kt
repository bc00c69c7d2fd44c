package cn.zenrito.views.popwindow.model

/**
 * One spec of a goods item: its id, name, pictures, price (in fen) and description.
 */
class SpecificaInfoModel {
    var specificaId: Int = 0
    var name: String? = null
    var imgUrls: List<String>? = null
    var price: Int = 0
    var describe: String? = null
}
