package cn.zenrito.mine.personalpage.presenter.model

/**
 * A page of an expert's courses (/app/course/queryAppList by userId). type.code: 10 single, 20 series;
 * duration in seconds, price in fen.
 */
class CmsFollowModel {
    var total: Int = 0
    var data: List<DataBean> = emptyList()

    class DataBean {
        var courseId: Int = 0
        var catagoryId: Int = 0
        var name: String = ""
        var coverUrl: String? = null
        var type: Type = Type()
        var duration: Int? = null
        var visitCount: Int = 0
        var commentCount: Int = 0
        var userAvatarUrl: String? = null
        var userName: String? = null
        var isBuy: Boolean = false
        var price: Int = 0
        var salesCount: Int = 0
    }

    class Type {
        var code: Int = 0
        var desc: String? = null
    }
}
