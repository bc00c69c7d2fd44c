package cn.zenrito.home.presenter.model

/**
 * One card of the featured module: a video, course or goods item (bizType 10, 20 or 30).
 */
class HomeDynamicModel {
    var bannerUrl: String? = null
    var name: String? = null
    var dynamicId: Int = 0
    var bizType: Int = 0
}
