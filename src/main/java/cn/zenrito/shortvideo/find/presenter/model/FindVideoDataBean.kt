/*
 * Describes one video record: its media and preview URLs, author details, counts, like and collect
 * flags, tags and top status. Every field is nullable and has a default of zero, false, an empty
 * string or list, or a bare Any(), so a record can be built with no arguments at all.
 */
package cn.zenrito.shortvideo.find.presenter.model

data class FindVideoDataBean(
    val collectCount: Int? = 0,
    val collectDate: Any? = Any(),
    val commentCount: Int? = 0,
    val duration: Int? = 0,
    val goodsList: Any? = Any(),
    val isCollect: Boolean? = false,
    val isLike: Boolean? = false,
    val likeCount: Int? = 0,
    val likeDate: Any? = Any(),
    val mediaOssUrl: String? = "",
    val name: String? = "",
    val previewUrl: String? = "",
    val tagList: List<Tag>? = emptyList(),
    val topStatus: TopStatus? = TopStatus(),
    val userAvatarUrl: String? = "",
    val userCompany: String? = "",
    val userDept: String? = "",
    val userId: Int? = 0,
    val userName: String? = "",
    val userPosition: String? = "",
    val userTitle: String? = "",
    val videoId: Int? = 0,
    val visitCount: Int? = 0
) {
    /**
     * One tag on a video: an id, a name and a bizId, each nullable with a default.
     */
    data class Tag(
        val bizId: Int? = 0,
        val name: String? = "",
        val tagId: Int? = 0
    )

    /**
     * A top status given as a numeric code and a text description.
     */
    data class TopStatus(
        val code: Int? = 0,
        val desc: String? = ""
    )
}
