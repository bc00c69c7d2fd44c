package cn.zenrito.mine.personalpage.presenter.model

/**
 * A user's or expert's public profile (/app/expert/info/{id}); fans: whether the caller follows him.
 */
class ExpertModel {
    var id: Int = 0
    var avatarUrl: String? = null
    var name: String? = null
    var title: String? = null
    var dept: String? = null
    var company: String? = null
    var hospLevel: HospLevel? = null
    var focusCount: Int = 0
    var fansCount: Int = 0
    var likeCount: Int = 0
    var introduce: String? = null
    var remark: String? = null
    var fans: Boolean = false

    class HospLevel {
        var code: Int = 0
        var desc: String? = null
    }
}
