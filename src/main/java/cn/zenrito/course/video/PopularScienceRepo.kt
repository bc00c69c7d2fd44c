/*
 * Builds the parameter map for each popular science query, gets the API service from
 * RetrofitManager and makes the call inside BaseRepository's withIO block. Each method returns
 * what data() takes out of the ApiResponse, so callers must call it from a coroutine.
 */
package cn.zenrito.course.video

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager

class PopularScienceRepo : BaseRepository() {
    suspend fun queryTitleList() = withIO {
        val map = HashMap<String, Any>()
        map["type"] = 20
        //视频相关接口
        val service = RetrofitManager.getApiService(PopularScienceApiService::class.java)
        service.queryTitleList(getBody(map)).data()
    }


    /**
     * Fetches one page of courses for the given category; pageNum is passed through unchanged.
     */
    suspend fun queryCategoryList(pageNum: Int, categoryId: Int) = withIO {
        val map = HashMap<String, Any>()
        map["pageNumber"] = pageNum
        // Page size is fixed at 20 items for every request.
        map["pageSize"] = 20
        map["catagoryId"] = categoryId
        val service = RetrofitManager.getApiService(PopularScienceApiService::class.java)
        service.queryAppList(getBody(map)).data()
    }

    /**
     * Unlike queryCategoryList, it sends only paging values and no category id.
     */
    suspend fun queryAppRecommendList(pageNum: Int) = withIO {
        val map = HashMap<String, Any>()
        map["pageNumber"] = pageNum
        map["pageSize"] = 20
        val service = RetrofitManager.getApiService(PopularScienceApiService::class.java)
        service.queryAppRecommendList(getBody(map)).data()
    }

}
