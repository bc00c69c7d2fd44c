/*
 * Models one page of follow relations: paging counters plus ListBean entries, each linking a user
 * id to a fan user id and nesting a User profile with AuditStatus and HospLevel code/description
 * pairs.
 */
package cn.zenrito.mine.focus

/**
 * Omitted arguments take non-null defaults, but explicit nulls are still accepted, so readers must
 * null-check every property.
 */
data class FocusBean(
    val count: Int? = 0,
    val empty: Boolean? = false,
    val list: List<ListBean>? = listOf(),
    val page: Int? = 0,
    val size: Int? = 0,
    val total: Int? = 0
){

    data class ListBean(
        val creationDate: String? = "",
        val fans: Any? = Any(),
        val fansUserId: Int? = 0,
        val id: Int? = 0,
        val isBoth: Int? = 0,
        val user: User? = User(),
        val userId: Int? = 0
    )

    /**
     * cityName, districtName and provinceName are typed Any, so their content has no fixed shape.
     */
    data class User(
        val auditStatus: AuditStatus? = AuditStatus(),
        val avatarUrl: String? = "",
        val cityName: Any? = Any(),
        val company: String? = "",
        val dept: String? = "",
        val districtName: Any? = Any(),
        val hospLevel: HospLevel? = HospLevel(),
        val id: Int? = 0,
        val name: String? = "",
        val provinceName: Any? = Any(),
        val remark: String? = "",
        val title: String? = ""
    )

    data class AuditStatus(
        val code: Int? = 0,
        val desc: String? = ""
    )

    data class HospLevel(
        val code: Int? = 0,
        val desc: String? = ""
    )
}
