/*
 * Holds one live category: id, name, parent id and a nested code-and-description type, all
 * nullable with defaults.
 */
package cn.zenrito.course.live.model

data class LiveCategoryTitleBean(
    var categoryId: Int? = 0,
    val childList: Any? = Any(),
    var name: String? = "",
    val picUrl: Any? = Any(),
    val pid: Int? = 0,
    var type: Type? = Type()
) {
    data class Type(
        val code: Int? = 0,
        val desc: String? = ""
    )
}
