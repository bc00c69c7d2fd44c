/*
 * Models one popular short-video entry with its author, tags, linked goods, counters and hospital
 * level, plus nested value types. Most strings and lists default to empty but stay nullable, so
 * callers must still handle null; only the like, visit, progress and status fields are mutable.
 */
package cn.zenrito.shortvideo.popular.model

data class PopularAudioModel(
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
    val previewUrl: String? = "", // 视频首帧
    val resourceUrl: String? = "",
    val tagList: List<Tag>? = arrayListOf(),
    val topStatus: TopStatus,
    val userAvatarUrl: String? = "",
    val userCompany: String? = "",
    val userTitle: String? = "",
    val userDept: String? = "",
    val userId: Int,
    val userName: String? = "",
    val userPosition: Any,
    var visitCount: Int,
    val hospLevel: HospLevel?,
    val creationDate: String? = "",
    var progress: Int = 0, // 视频增加进度
    /**
     * 处理状态，默认 100
     */
    var status:Int = 100
) {
    /**
     * One product tied back to its entry through popularId.
     */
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
     * A coded level with an optional readable description.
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
