package cn.zenrito.home.presenter.model

/**
 * A home shortcut-menu item; param says where a tap leads, as a banner's does.
 */
class HomeMenuModel {
    var name: String? = null
    var coverUrl: String? = null
    var param: HomeBannerModel.Param? = null
}
