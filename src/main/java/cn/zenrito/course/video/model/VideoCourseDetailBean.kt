/*
 * Describes one video course item: counts, price, media and cover addresses, owner details and a
 * Type code. Every field is nullable with a default, and only visitCount can be reassigned.
 */
package cn.zenrito.course.video.model

data class VideoCourseDetailBean(
    val catagoryId: Int? = 0,
    val collectCount: Int? = 0,
    val commentCount: Int? = 0,
    val courseId: Int? = 0,
    val coverUrl: String? = "",
    val duration: Int? = 0,
    val headUrl: String? = "",
    val isBuy: Boolean? = false,
    val likeCount: Int? = 0,
    val mediaOssUrl: String? = "",
    val name: String? = "",
    val price: Int? = 0,
    val salesCount: Int? = 0,
    val tagList: Any? = Any(),
    val type: Type? = Type(),
    val userAvatarUrl: String? = "",
    val userId: Int? = 0,
    val userName: String? = "",
    var visitCount : Int? = 0
) {
    /**
     * Same shape as the Type nested in PopularScienceCategoryTitleBean, but a separate class, so
     * values of one cannot be used as the other.
     */
    data class Type(
        val code: Int? = 0,
        val desc: String? = ""
    )
}
