/*
 * Wraps the live-course API in suspend functions that run inside withIO: each builds a parameter
 * map, turns it into a request body with getBody, obtains the service from RetrofitManager and
 * unwraps the reply with data().
 */
package cn.zenrito.course.live

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager
import cn.zenrito.course.live.model.LiveCategoryTitleBean
import cn.zenrito.course.live.model.LiveCourseData
import cn.zenrito.course.live.model.LiveCourseDetailBean

class LiveRepo : BaseRepository() {

    /**
     * pageNum is sent unchanged as pageNumber, with a fixed pageSize of 20.
     */
    suspend fun queryAppRecommendList(pageNum: Int): List<LiveCourseDetailBean> {
        return withIO {
            val map = HashMap<String, Any>()
            map["pageNumber"] = pageNum
            map["pageSize"] = 20
            map["type"] = 20

            val apiService = RetrofitManager.getApiService(LiveApiService::class.java)
            apiService.queryAppRecommendList(getBody(map)).data()
        }
    }

    suspend fun queryCategoryList(
        pageNum: Int,
        categoryId: Int
    ): LiveCourseData {
        return withIO {
            val map = HashMap<String, Any>()
            map["pageNumber"] = pageNum
            map["pageSize"] = 20
            // The key is sent exactly as spelled, so renaming it changes the request the server
            // receives.
            map["catagoryId"] = categoryId
            map["type"] = 20

            val apiService = RetrofitManager.getApiService(LiveApiService::class.java)
            apiService.queryAppList(getBody(map)).data()
        }
    }

    /**
     * Takes no paging parameters, so the body carries only the type value.
     */
    suspend fun queryTitleList(): List<LiveCategoryTitleBean> {
        return withIO {
            val map = HashMap<String, Any>()
            map["type"] = 60

            val apiService = RetrofitManager.getApiService(LiveApiService::class.java)
            apiService.queryTitleList(getBody(map)).data()
        }
    }

}
