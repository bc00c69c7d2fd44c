/*
 * Data classes model a paged list of fan records: the outer class holds paging counters and a list
 * of ListBean entries, each wrapping a Fans profile with nested AuditStatus and HospLevel
 * code/description pairs. Every property is nullable and has a default, so each class also gets a
 * no-argument constructor.
 */
package cn.zenrito.mine.fans

data class FansBean(
        val count: Int? = 0,
        val empty: Boolean? = false,
        val list: List<ListBean>? = listOf(),
        val page: Int? = 0,
        val size: Int? = 0,
        val total: Int? = 0
) {
    /**
     * isBoth is stored as an Int, not a Boolean; user defaults to a bare Any() instance rather
     * than null.
     */
    data class ListBean(
            val creationDate: String? = "",
            val fans: Fans? = Fans(),
            val fansUserId: Int? = 0,
            val id: Int? = 0,
            val isBoth: Int? = 0,
            val user: Any? = Any(),
            val userId: Int? = 0
    )

    /**
     * cityName, districtName and provinceName are typed Any? and default to a plain Any() object.
     */
    data class Fans(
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

    /**
     * AuditStatus and HospLevel have the same code/desc shape but are distinct types.
     */
    data class AuditStatus(
            val code: Int? = 0,
            val desc: String? = ""
    )

    data class HospLevel(
            val code: Int? = 0,
            val desc: String? = ""
    )
}
