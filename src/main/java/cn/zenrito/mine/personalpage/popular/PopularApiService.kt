/*
 * Declares the Retrofit suspend calls behind the popular-science screens: follow, per-user and
 * recommended lists for articles and for audio, plus liking and counting reads. The list calls
 * post a RequestBody that the caller builds. The like and read calls send their HashMap as URL
 * query parameters.
 */
package cn.zenrito.mine.personalpage.popular

import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.mine.personalpage.popular.model.PopularArticleModel
import cn.zenrito.mine.personalpage.popular.model.PopularArticleModelError
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModel
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModelError
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PopularApiService {
    //科普文章
    @POST("app/popular/queryAppFollowList")
    suspend fun queryFollowArticle(@Body requestBody: RequestBody): ApiResponse<PopularArticleModelError>

    /**
     * Articles and audio use the same three list paths. Each audio call differs from its article
     * call only in the model its response is parsed into.
     */
    @POST("app/popular/queryAppList")
    suspend fun queryOtherArticle(@Body requestBody: RequestBody): ApiResponse<PopularArticleModelError>

    /**
     * Unlike the follow and per-user calls, the recommended lists come back as a bare list.
     */
    @POST("app/popular/queryAppRecommendList")
    suspend fun queryRecommendArticle(@Body requestBody: RequestBody): ApiResponse<MutableList<PopularArticleModel>>
    //音频
    @POST("app/popular/queryAppFollowList")
    suspend fun queryFollowAudio(@Body requestBody: RequestBody): ApiResponse<PopularAudioModelError>

    @POST("app/popular/queryAppList")
    suspend fun queryOtherAudio(@Body requestBody: RequestBody): ApiResponse<PopularAudioModelError>

    @POST("app/popular/queryAppRecommendList")
    suspend fun queryRecommendAudio(@Body requestBody: RequestBody): ApiResponse<MutableList<PopularAudioModel>>
    //点赞
    @GET("app/popular/changeLike")
    suspend fun changeLike(@QueryMap hashMap:HashMap<String, Any>): ApiResponse<Int>
    //阅读+1
    @GET("app/popular/updatePv")
    suspend fun changeReadCount(@QueryMap hashMap:HashMap<String, Any>): ApiResponse<Any>
}
