/*
 * Holds a list of video records, which may be null, plus a total count.
 */
package cn.zenrito.shortvideo.find.presenter.model

data class FindVideoBean(
    val data: List<FindVideoDataBean>? = emptyList(),
    val total: Int
)
