/*
 * Holds one popular article entry with its author, counters, goods, tags, hospital level and top
 * status as nested value types. Only isLike, likeCount and visitCount are var, so those counters
 * can change in place. Nullable strings and lists default to empty, but an explicit null still
 * gets through.
 */
package cn.zenrito.shortvideo.popular.model

/**
 * @Desc: 文章model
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
    /**
     * 医院等级
     */
    val hospLevel: HospLevel?,
    /**
     * 创作时间
     */
    val creationDate: String? = "",
    val content: String? = ""
) {
    /**
     * A goods item carries its own popularId, which can tie it back to the owning article.
     */
    data class Goods(
        val goodsCoverUrl: String? = "",
        val goodsId: Int,
        val goodsName: String? = "",
        val popularId: Int,
        /**
         * 商品价格
         */
        val price: Int
    )

    /**
     * A tag pairs tagId with a separate bizId.
     */
    data class Tag(
        val bizId: Int,
        val name: String? = "",
        val tagId: Int
    )

    /**
     * Both this and TopStatus are a code with an optional desc.
     */
    data class HospLevel(
        val code: Int,
        val desc: String? = ""
    )

    data class TopStatus(
        /**
         * 置顶
         */
        val code: Int,
        val desc: String? = ""
    )
}
