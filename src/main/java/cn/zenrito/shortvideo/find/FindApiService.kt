/*
 * Declares the Retrofit endpoints for the find video screens: three paged video list queries, an
 * expert status lookup and a category list query. Each call is a suspend function that returns an
 * ApiResponse wrapper. Every POST takes a RequestBody that the caller has already built, so
 * building the body and unwrapping the result happen in the caller.
 */
package cn.zenrito.shortvideo.find

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.shortvideo.find.presenter.model.FindVideoBean
import cn.zenrito.shortvideo.find.presenter.model.FindVideoDataBean
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.model.ExpertStatusModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FindApiService {

    @POST("app/video/queryAppRecommendList")
    suspend fun queryAppRecommendList(@Body body: RequestBody): ApiResponse<List<FindVideoDataBean>>


    /**
     * FindRepo sends the category id in this body under the key catagoryId.
     */
    @POST("app/video/queryAppList")
    suspend fun getVideoByCateGoryId(@Body body: RequestBody): ApiResponse<FindVideoBean>


    @POST("app/video/queryAppFollowList")
    suspend fun queryAppFollowList(@Body body: RequestBody): ApiResponse<FindVideoBean>


    @GET("app/expert/status")
    suspend fun getExpertStatus(): ApiResponse<ExpertStatusModel>

    @POST("app/category/queryList")
    suspend fun getCmsCategory(@Body body: RequestBody): ApiResponse<List<CmsCategoryModel>>
}
