/*
 * Holds one popular audio item and its nested goods, tags, hospital level and top status as plain
 * data classes; most optional strings and lists are nullable but default to empty values.
 */
package cn.zenrito.mine.personalpage.popular.model

/**
 * Because isLike, likeCount, visitCount, progress and status are constructor vars, changing them
 * also changes equals and hashCode. Avoid that while an instance sits in a hash-based collection.
 */
data class PopularAudioModel(
   val collectCount: Int,
   val collectDate: Any,
   val commentCount: Int,
   val duration: Int,
   val goodsList: List<Goods>? = mutableListOf(),
   val isCollect: Boolean,
   var isLike: Boolean,
   var likeCount: Int,
   val likeDate: Any,
   val name: String? = "",
   val popularId: Int,
   val previewUrl: String? = "",
   val resourceUrl: String? = "",
   val tagList: List<Tag>? = mutableListOf(),
   val topStatus: TopStatus,
   val userAvatarUrl: String? = "",
   val userCompany: String? = "",
   val userDept: String? = "",
   val userTitle: String? = "",
   val userId: Int,
   val userName: String? = "",
   val userPosition: Any,
   var visitCount: Int,
   val hospLevel: HospLevel?,
   val creationDate: String ?= "",
   var progress: Int = 0,
   var status: Int = 100) {
   /**
    * Each goods entry repeats a popularId of its own, separate from the parent's.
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

   data class HospLevel(
      val code: Int,
      val desc: String? = ""
   )

   data class TopStatus(val code: Int, val desc: String?="")
}
