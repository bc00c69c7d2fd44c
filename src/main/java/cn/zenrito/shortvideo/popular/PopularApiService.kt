/*
 * Declares the Retrofit endpoints for popular-science articles and audio as suspend functions
 * whose results are wrapped in ApiResponse. Articles and audio use the same three paths for
 * recommend, follow and other, and differ only in the declared response type. The recommend path
 * is read as a plain list, while follow and other are read as the Error model types. Like changes
 * and read-count updates are sent as GET query maps, and changeLike returns an Int. Query bodies
 * are passed in already built as RequestBody.
 */
package cn.zenrito.shortvideo.popular

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.shortvideo.popular.model.PopularArticleModel
import cn.zenrito.shortvideo.popular.model.PopularArticleModelError
import cn.zenrito.shortvideo.popular.model.PopularAudioModel
import cn.zenrito.shortvideo.popular.model.PopularAudioModelError

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PopularApiService {

    // 科普圈后台接口地址

    // 热点推荐
    @POST("app/popular/queryAppRecommendList")
    suspend fun queryRecommendArticle(@Body requestBody: RequestBody): ApiResponse<MutableList<PopularArticleModel>>

    // 关注
    @POST("app/popular/queryAppFollowList")
    suspend fun queryFollowArticle(@Body requestBody: RequestBody): ApiResponse<PopularArticleModelError>

    // 其它文章
    @POST("app/popular/queryAppList")
    suspend fun queryOtherArticle(@Body requestBody: RequestBody): ApiResponse<PopularArticleModelError>

    // 关注
    @POST("app/popular/queryAppFollowList")
    suspend fun queryFollowAudio(@Body requestBody: RequestBody)
            : ApiResponse<PopularAudioModelError>

    // 热点推荐
    @POST("app/popular/queryAppRecommendList")
    suspend fun queryRecommendAudio(@Body requestBody: RequestBody)
            : ApiResponse<MutableList<PopularAudioModel>>

    // 其它音频
    @POST("app/popular/queryAppList")
    suspend fun queryOtherAudio(@Body requestBody: RequestBody)
            : ApiResponse<PopularAudioModelError>

    // 点赞
    @GET("app/popular/changeLike")
    suspend fun changeLike(@QueryMap map: HashMap<String, Any>)
            : ApiResponse<Int>

    // 改变阅读量
    @GET("app/popular/updatePv")
    suspend fun changeReadCount(@QueryMap map: HashMap<String, Any>): ApiResponse<Any>
}
