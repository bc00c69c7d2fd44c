/*
 * Pairs a nullable list of live course details with a total count.
 */
package cn.zenrito.course.live.model

data class LiveCourseData(val data: List<LiveCourseDetailBean>? = listOf(),val total: Int)
