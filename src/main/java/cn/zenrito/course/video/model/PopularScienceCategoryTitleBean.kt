/*
 * Holds one category entry; every field is nullable and has a default, so it can be built with no
 * arguments.
 */
package cn.zenrito.course.video.model

data class PopularScienceCategoryTitleBean(
    var categoryId: Int? = 0,
    val childList: Any? = Any(),
    var name: String? = "",
    val picUrl: Any? = Any(),
    val pid: Int? = 0,
    var type: Type? = Type()
) {
    /**
     * Code and description pair; both default to zero or empty.
     */
    data class Type(
        val code: Int? = 0,
        val desc: String? = ""
    )
}
