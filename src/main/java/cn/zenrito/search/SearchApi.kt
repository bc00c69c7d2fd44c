package cn.zenrito.search

import cn.zenrito.http.ApiHost

// 搜索相关
object SearchApi {
    //搜索热词查询
    val HOT_WORD_API = "${ApiHost.StaticParams.host}/app/hotword/queryList"
    //搜索视频
    val SEARCH_VIDEO_API = "${ApiHost.StaticParams.host}/app/video/queryAppList"
    //搜索商品
    val SEARCH_GOODS_API = "${ApiHost.StaticParams.host}/app/goods/queryAppList"
    //搜索课程
    val SEARCH_COURSE_API = "${ApiHost.StaticParams.host}/app/course/queryAppList"
    //搜索直播列表
    val FIND_VIDEO_LIST_API = "${ApiHost.StaticParams.host}/app/live/queryAppList"
    //搜索专家列表
    val EXPERT_QUERYLIST_API = "${ApiHost.StaticParams.host}/app/expert/queryList"
    // 搜索活动热门活动
    val FIND_RECOMMEND_VIDEO_LIST_API = "${ApiHost.StaticParams.host}/app/activity/queryList"
}
