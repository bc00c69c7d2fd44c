/*
 * Declares the Retrofit endpoints for live courses as suspend POST calls, each taking a prebuilt
 * request body and returning the ApiResponse wrapper around the decoded payload.
 */
package cn.zenrito.course.live

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.course.live.model.LiveCategoryTitleBean
import cn.zenrito.course.live.model.LiveCourseData
import cn.zenrito.course.live.model.LiveCourseDetailBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface LiveApiService {

    @POST("app/live/queryAppList")
    suspend fun queryAppList(@Body body: RequestBody): ApiResponse<LiveCourseData>

    @POST("app/live/queryAppRecommendList")
    suspend fun queryAppRecommendList(@Body body: RequestBody): ApiResponse<List<LiveCourseDetailBean>>

    /**
     * This call sits under the category path rather than the live path.
     */
    @POST("app/category/queryList")
    suspend fun queryTitleList(@Body body: RequestBody): ApiResponse<List<LiveCategoryTitleBean>>
}
