/*
 * Fetches home feed data and sends like and read-count updates through HomeApiService. Each method
 * runs its request inside withIO, gets the service from RetrofitManager on every call, and returns
 * the payload unwrapped with data(). The methods share no state, so they can be called in any
 * order.
 */
package cn.zenrito.home

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager
import cn.zenrito.home.model.HomeDataModel

/**
 * 首页的数据请求，推荐、关注、标签
 */
class HomeRepo : BaseRepository() {

    /**
     * 推荐
     */
    suspend fun queryRecommendData(): HomeDataModel = withIO {
        // The service is looked up on each call rather than kept in a field, and the other methods
        // repeat this step.
        val apiService: HomeApiService = RetrofitManager.getApiService(HomeApiService::class.java)
        apiService.queryRecommendData().data()
    }

    /**
     * 关注
     */
    suspend fun queryFollowData(): HomeDataModel = withIO {
        val apiService: HomeApiService = RetrofitManager.getApiService(HomeApiService::class.java)
        apiService.queryFollowData().data()
    }

    /**
     * 标签数据
     */
    suspend fun queryDataByCategory(categoryId: Int): HomeDataModel = withIO{
        val apiService: HomeApiService = RetrofitManager.getApiService(HomeApiService::class.java)
        apiService.queryDataByCategory(categoryId).data()
    }

    /**
     * 点赞
     */
    suspend fun changeLike(
        isLike: Boolean,
        popularId: String
    ):Int = withIO{

        val paramsMap = HashMap<String, Any>()
        paramsMap["popularId"] = popularId
        // Retrofit sends each map value as its toString text, so isLike goes out as true or false.
        paramsMap["isLike"] = isLike
        val apiService: HomeApiService = RetrofitManager.getApiService(HomeApiService::class.java)
        apiService.changeLike(paramsMap).data()
    }


    /**
     * 热点阅读  +1
     */
    suspend fun changeReadCount(
        popularId: String
    ):Any = withIO{
        val paramsMap = HashMap<String, Any>()
        paramsMap["popularId"] = popularId
        val apiService: HomeApiService = RetrofitManager.getApiService(HomeApiService::class.java)
        // This is the only call here that passes a class to data(), matching this method's Any
        // result type.
        apiService.changeReadCount(paramsMap).data(Any::class.java)
    }

}
