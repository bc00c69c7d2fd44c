/*
 * Declares the Retrofit endpoints behind the home feed: reads for recommended, followed and
 * per-category data, plus like and read-count updates. Each is a suspend GET whose payload comes
 * wrapped in ApiResponse, which HomeRepo unwraps.
 */
package cn.zenrito.home

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.home.model.HomeDataModel
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeApiService {


    /**
     * 推荐,关注,标签的数据
     */
    @GET("app/popular/queryRecommendData")
    suspend fun queryRecommendData(): ApiResponse<HomeDataModel>

    @GET("app/popular/queryFollowData")
    suspend fun queryFollowData(): ApiResponse<HomeDataModel>

    /**
     * categoryId goes out as a query parameter, so a value of 3 adds categoryId=3 to the request.
     */
    @GET("app/popular/queryDataByCategory")
    suspend fun queryDataByCategory(@Query("categoryId") categoryId: Int): ApiResponse<HomeDataModel>


    //点赞
    @GET("app/popular/changeLike")
    suspend fun changeLike(@QueryMap paramsMap: HashMap<String, Any>): ApiResponse<Int>

    //阅读量
    @GET("app/popular/updatePv")
    suspend fun changeReadCount(@QueryMap paramsMap: HashMap<String, Any>): ApiResponse<Any>


}
