/*
 * Holds the details of one live course as an immutable data class. Every top-level field is
 * nullable but has a non-null default, so an instance can be built with no arguments. Nested
 * objects and lists default to empty instances rather than null. Several status-like fields share
 * the same code/desc shape, and playback addresses are nested by protocol and then by quality key.
 */
package cn.zenrito.course.live.model

/**
 * Fields typed Any? default to a fresh plain object, so they carry no usable content until a
 * caller supplies one.
 */
data class LiveCourseDetailBean(
    val beginTime: String? = "",
    val catagoryId: Int? = 0,
    val chatRoomId: Any? = Any(),
    val commentCount: Int? = 0,
    val coverUrl: String? = "",
    val endTime: String? = "",
    val goodsList: Any? = Any(),
    val isBuy: Boolean? = false,
    val isFollow: Boolean? = false,
    val isLike: Any? = Any(),
    val likeCount: Int? = 0,
    val likeDate: Any? = Any(),
    val liveId: Int? = 0,
    val notice: String? = "",
    val playUrlMap: PlayUrlMap? = PlayUrlMap(),
    val playUrls: String? = "",
    val playbackCreateStatus: PlaybackCreateStatus? = PlaybackCreateStatus(),
    val playbackOssUrls: List<String>? = listOf(),
    val price: Int? = 0,
    val pushUrl: String? = "",
    val roomStatus: RoomStatus? = RoomStatus(),
    val salesCount: Int? = 0,
    val status: Status? = Status(),
    val tagList: List<Tag>? = listOf(),
    val title: String? = "",
    val topStatus: TopStatus? = TopStatus(),
    val type: Type? = Type(),
    val userAvatarUrl: String? = "",
    val userId: Int? = 0,
    val userIntroduce: String? = "",
    val userName: String? = "",
    val visitCount: Int? = 0
){
    /**
     * Each protocol holder defaults to an instance whose strings are all empty.
     */
    data class PlayUrlMap(
        val flv: Flv? = Flv(),
        val m3u8: M3u8? = M3u8(),
        val rts: Rts? = Rts()
    )

    /**
     * This code/desc pair is repeated unchanged by RoomStatus, Status, TopStatus and Type.
     */
    data class PlaybackCreateStatus(
        val code: Int? = 0,
        val desc: String? = ""
    )

    data class RoomStatus(
        val code: Int? = 0,
        val desc: String? = ""
    )

    data class Status(
        val code: Int? = 0,
        val desc: String? = ""
    )

    data class TopStatus(
        val code: Int? = 0,
        val desc: String? = ""
    )

    data class Type(
        val code: Int? = 0,
        val desc: String? = ""
    )

    data class Flv(
        val FD: String? = "",
        val HD: String? = "",
        val LD: String? = "",
        val OD: String? = "",
        val SD: String? = ""
    )

    /**
     * Uses the same five quality keys as Flv, so either format can be looked up by the same key.
     */
    data class M3u8(
        val FD: String? = "",
        val HD: String? = "",
        val LD: String? = "",
        val OD: String? = "",
        val SD: String? = ""
    )

    data class Rts(
        val rtmpUrl: String? = ""
    )

    /**
     * Unlike the other nested classes, the ids here are non-null Ints that default to 0.
     */
    data class Tag(
        val bizId: Int = 0,
        val tagId: Int = 0,
        val name: String? = ""
    )
}
