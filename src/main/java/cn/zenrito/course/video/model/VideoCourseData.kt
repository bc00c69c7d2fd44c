/*
 * Pairs a list of VideoCourseDetailBean items with a total count.
 */
package cn.zenrito.course.video.model

/**
 * Only total lacks a default, so callers must always pass it.
 */
data class VideoCourseData(
    val data: List<VideoCourseDetailBean>? = emptyList(),

    val total: Int
)
