/*
 * Retrofit suspend call that posts a body to the comment-list endpoint and returns an ApiResponse
 * of Data.
 */
package cn.zenrito.mine.test

import cn.zenrito.base.http.mvvm.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FansApiService {
    @POST("app/video/queryCommentList")
    suspend fun myFansOrAttentionList(@Body body: RequestBody): ApiResponse<Data>
}
