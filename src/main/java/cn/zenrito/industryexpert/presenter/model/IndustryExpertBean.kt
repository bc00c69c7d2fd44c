/*
 * Holds one page of experts. list starts empty, so a missing list reads as no rows.
 */
package cn.zenrito.industryexpert.presenter.model

/**
 * One page of experts from /app/expert/queryList.
 */
class IndustryExpertBean {
    var total: Int = 0
    var list: List<ListBean> = ArrayList()

    class ListBean {
        var id: Int = 0
        var avatarUrl: String? = null
        var realName: String? = null
        var dept: String? = null
        var company: String? = null
        var introduce: String? = null
    }
}
