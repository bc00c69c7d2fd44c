/*
 * Holds recommended video rows. data starts as an empty list, and each row field is nullable
 * except visitCount, which defaults to 0.
 */
package cn.zenrito.recommend.video.presenter.model

/**
 * A page of recommended videos from /app/video/queryAppRecommendList.
 */
class LiveFindVideoModel {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var videoId: Int? = null
        var name: String? = null
        var previewUrl: String? = null
        var visitCount: Int = 0
        var userName: String? = null
        var userAvatarUrl: String? = null
        var tagList: List<Tag>? = null
    }

    class Tag {
        var name: String? = null
    }
}
