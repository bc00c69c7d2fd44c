package cn.zenrito.activity.model

/**
 * A hot activity from /app/activity/queryList; param says where a tap leads (BannerJumpUtils).
 */
class HotActivityModel {
    var name: String? = null
    var coverUrl: String? = null
    var param: Param? = null

    class Param {
        var type: String? = null
        var url: String? = null
        var type_name: String? = null
        var pageid: String? = null
    }
}
