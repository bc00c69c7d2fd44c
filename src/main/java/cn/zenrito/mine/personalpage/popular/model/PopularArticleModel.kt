/*
 * Holds one popular-article entry: its counters, author details, and nested value types for
 * attached goods, tags, hospital level and pin status. Only isLike, likeCount and visitCount are
 * var, so they can change in place while the rest stay fixed after construction.
 */
package cn.zenrito.mine.personalpage.popular.model

/**
 * Nullable fields with defaults fall back to an empty string or list when omitted, but can still
 * hold null if passed explicitly.
 */
data class PopularArticleModel(
    val collectCount: Int,
    val collectDate: Any,
    val commentCount: Int,
    val duration: Int,
    val goodsList: List<Goods>? = arrayListOf(),
    val isCollect: Boolean,
    var isLike: Boolean,
    var likeCount: Int,
    val likeDate: Any,
    val name: String? = "",
    val popularId: Int,
    val previewUrl: String? = "",
    val resourceUrl: String? = "",
    val tagList: List<Tag>? = arrayListOf(),
    val topStatus: TopStatus,
    val userAvatarUrl: String? = "",
    val userCompany: String? = "",
    val userDept: String? = "",
    val userId: Int,
    val userName: String? = "",
    val userPosition: String? = "",
    var visitCount: Int,
    val hospLevel: HospLevel?,
    val creationDate: String? = "",
    val content: String? = "",
) {
    data class Goods(
        val goodsCoverUrl: String? = "",
        val goodsId: Int,
        val goodsName: String? = "",
        val popularId: Int,
        val price: Int
    )

    data class Tag(
        val bizId: Int,
        val name: String? = "",
        val tagId: Int
    )

    /**
     * Pairs a numeric code with its description text; TopStatus below has the same shape.
     */
    data class HospLevel(
        val code: Int,
        val desc: String? = ""
    )

    data class TopStatus(
        val code: Int,
        val desc: String? = ""
    )
}
