/*
 * One video comment with its author and video details; only the first six fields have defaults,
 * and the rest must be supplied.
 */
package cn.zenrito.mine.test

data class DataX(
    val commentId: Int = 0,
    val content: String = "",
    val creationDate: String = "",
    val idDelete: Boolean = false,
    val isLike: Boolean = false,
    val likeCount: Int = 0,
    val status: Any,
    val userAvatarUrl: String,
    val userId: Int,
    val userName: String,
    val userType: UserType,
    val videoId: Int,
    val videoName: String,
    val videoPreviewUrl: String
)
