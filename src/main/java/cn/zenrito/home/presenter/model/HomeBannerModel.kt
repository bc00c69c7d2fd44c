package cn.zenrito.home.presenter.model

/**
 * A home banner; param says where a tap leads (BannerJumpUtils).
 */
class HomeBannerModel {
    var coverUrl: String? = null
    var param: Param? = null

    class Param {
        var type: String? = null
        var url: String? = null
        var type_name: String? = null
        var pageid: String? = null
    }
}
