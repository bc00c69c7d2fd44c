/*
 * Declares the suspend Retrofit POST calls for popular science videos: category titles, one
 * category's course list with a total, and recommended courses. Each takes a request body that the
 * caller has already built and returns an ApiResponse wrapper.
 */
package cn.zenrito.course.video

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.course.video.model.PopularScienceCategoryTitleBean
import cn.zenrito.course.video.model.VideoCourseData
import cn.zenrito.course.video.model.VideoCourseDetailBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

//视频相关接口
interface PopularScienceApiService {
    @POST("app/category/queryList")//title
    suspend fun queryTitleList(@Body requestBody: RequestBody): ApiResponse<MutableList<PopularScienceCategoryTitleBean>>

    /**
     * Returns VideoCourseData rather than a bare list, so the total arrives together with the
     * courses.
     */
    @POST("app/course/queryAppList")//categroyList
    suspend fun queryAppList(@Body requestBody: RequestBody): ApiResponse<VideoCourseData>

    /**
     * Returns a plain list with no total.
     */
    @POST("app/course/queryAppRecommendList")//推荐
    suspend fun queryAppRecommendList(@Body requestBody: RequestBody): ApiResponse<MutableList<VideoCourseDetailBean>>

}
