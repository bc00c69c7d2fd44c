/*
 * Groups three nullable lists of popular items (articles, audio and video) into one container,
 * with nested value types for goods, tags and two code-and-description pairs that the item types
 * share. Each item type carries creator details, counters and links. Articles and audio keep their
 * like and visit fields as var so callers can update them in place, while video items are
 * read-only. Every type is a Kotlin data class, so equality, hashing and copy() come from its
 * primary constructor parameters.
 */
package cn.zenrito.home.model

/**
 * Each list defaults to an empty ArrayList only when the constructor omits that argument; the
 * types stay nullable, so readers must still handle null.
 */
data class HomeDataModel(
    val articlePopularList: List<ArticlePopular>?= arrayListOf(),
    val audioPopularList: List<AudioPopular>?= arrayListOf(),
    val videoPopularList: List<VideoPopular>?= arrayListOf()
) {
    /**
     * isLike, likeCount and visitCount are constructor vars, so changing them changes equals and
     * hashCode. An instance mutated while stored in a hash-based set or map may then not be found
     * there.
     */
    data class ArticlePopular(
        val collectCount: Int,
        val collectDate: Any,
        val commentCount: Int,
        val duration: Int,
        val goodsList: List<Goods>?= arrayListOf(),
        val isCollect: Boolean,
        var isLike: Boolean,
        var likeCount:Int,
        val likeDate: Any,
        val name: String?= "",
        val popularId: Int,
        val previewUrl: String?= "",
        val resourceUrl: String?= "",
        val tagList: List<Tag>?= arrayListOf(),
        val topStatus: TopStatus,
        val userAvatarUrl: String?= "",
        val userCompany: String?= "",
        val userDept: String?= "",
        val userId: Int,
        val userName: String?= "",
        val userPosition: String?= "",
        var visitCount:Int,
        val hospLevel: HospLevel?,
        val creationDate:String? = "",
        val content:String? = ""
    )

    /**
     * This has the same shape as ArticlePopular plus userTitle, with userPosition typed Any.
     * progress starts at 0 and status at 100 when not supplied, and both are mutable.
     */
    data class AudioPopular(
        val collectCount: Int,
        val collectDate: Any,
        val commentCount: Int,
        val duration: Int,
        val goodsList: List<Goods>?= arrayListOf(),
        val isCollect: Boolean,
        var isLike: Boolean,
        var likeCount:Int,
        val likeDate: Any,
        val name: String?= "",
        val popularId: Int,
        val previewUrl: String?= "",
        val resourceUrl: String?= "",
        val tagList: List<Tag>?= arrayListOf(),
        val topStatus: TopStatus,
        val userAvatarUrl: String?= "",
        val userCompany: String?= "",
        val userDept: String?= "",
        val userId: Int,
        val userName: String?= "",
        val userTitle: String?= "",
        val userPosition: Any,
        var visitCount:Int,
        val hospLevel: HospLevel?,
        val creationDate:String? = "",
        var progress:Int = 0,
        var status:Int=100
    )

    /**
     * Every property is val, so reflecting a like or a visit needs copy(). goodsList is typed Any,
     * so callers must cast it before use.
     */
    data class VideoPopular(
        val collectCount: Int,
        val collectDate: Any,
        val commentCount: Int,
        val duration: Int,
        val goodsList: Any,
        val isCollect: Boolean,
        val isLike: Boolean,
        val likeCount: Int,
        val likeDate: Any,
        val mediaOssUrl: String?= "",
        val name: String?= "",
        val previewUrl: String?= "",
        val tagList: List<Tag>?= arrayListOf(),
        val topStatus: TopStatus,
        val userAvatarUrl: String?= "",
        val userCompany: String?= "",
        val userDept: String?= "",
        val userId: Int,
        val userName: String?= "",
        val userPosition: String?= "",
        val videoId: Int,
        val visitCount: Int
    )

    data class Goods(
        val goodsCoverUrl: String?= "",
        val goodsId: Int,
        val goodsName: String?= "",
        val popularId: Int,
        val price: Int
    )

    data class Tag(
        val bizId: Int,
        val name: String?= "",
        val tagId: Int
    )

    /**
     * TopStatus and HospLevel share the same code-and-description shape but are separate types, so
     * one cannot be passed where the other is expected.
     */
    data class TopStatus(
        val code: Int,
        val desc: String?= ""
    )

    data class HospLevel(
        val code: Int,
        val desc: String?= ""
    )
}
