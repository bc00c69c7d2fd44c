package cn.zenrito.common

/**
 * 通用常量类
 */
object Constants {
    /**
     * These strings are lookup keys; renaming one stops it matching values stored under the old
     * name.
     */
    const val VIDEO_TIME = "video_time" // 视频课预计观看总时长key
    const val LIVE_TIME = "live_time" // 直播课预计观看总时长key
    const val VIDEO_CLASS_TIME = "video_class_time" // 视频课课程号任务时间key
    const val LIVE_CLASS_TIME = "live_class_time" // 直播课课程号任务时间key
    const val CURRENT_DATE = "current_date" // 当前日期key

    /**
     * Status codes are compared as exact values, so changing one changes what a received status
     * means.
     */
    const val NO_SUBMIT = 10 // 科普未提交
    const val WAIT_AUDIT = 20 // 科普待审核
    const val AUDIT_SUCCESS = 30 // 科普审核成功
    const val AUDIT_REJECT = 40 // 科普审核拒绝

    const val POPULAR_SCIENCE_VIDEO = 0 // 科普类型：视频
    const val POPULAR_SCIENCE_AUDIO = 1 // 科普类型：音频
    const val POPULAR_SCIENCE_OTHER = 2 // 科普类型：未知

    const val POPULAR_SCIENCE_ARTICLE = 2 // 科普类型：文章
    const val AUDIO_RECORD_Publish = "Publish" // 发布
    const val AUDIO_RECORD_PAGE = "Page" // 复用
    const val ARTICLE_HTML = "article_html" // 复用

    /**
     * Focus and recommend reuse 0 and 1 here and in the live group, so a value alone does not tell
     * which group it belongs to.
     */
    const val POPULAR_SCIENCE_FOCUS = 0 // 关注
    const val POPULAR_SCIENCE_RECOMMEND = 1 // 推荐

    const val LIVE_FOCUS = 0 // 关注
    const val LIVE_RECOMMEND = 1 // 推荐

    const val INTENT_POPULAR_SOURCE = "Home"


}
