/*
 * Describes one featured home module, where bizType.code says which of the three item lists
 * applies. All three lists start empty, so a list absent from the response reads as empty rather
 * than null.
 */
package cn.zenrito.home.presenter.model

/**
 * A featured module of the home page: bizType.code 10 holds videos, 20 courses, 30 goods.
 */
class HomeCourseModel {
    var bannerUrl: String? = null
    /**
     * A default BizType keeps code at 0, which is none of 10, 20 or 30.
     */
    var bizType: BizType = BizType()
    var videoListVOS: List<VideoListVOSBean> = ArrayList()
    var courseListVOS: List<CourseListVOSBean> = ArrayList()
    var goodsListVOS: List<GoodsListVOSBean> = ArrayList()

    class BizType {
        var code: Int = 0
        var desc: String? = null
    }

    class VideoListVOSBean {
        var videoId: Int = 0
        var name: String? = null
        var previewUrl: String? = null
    }

    class CourseListVOSBean {
        var courseId: Int = 0
        var name: String? = null
        var coverUrl: String? = null
    }

    class GoodsListVOSBean {
        var goodsId: Int = 0
        var name: String? = null
        var coverUrl: String? = null
    }
}
