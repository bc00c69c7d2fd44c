/*
 * Retrofit suspend calls: the fan list posts a request body to a fixed path, while attentionAction
 * posts to a full URL supplied by the caller.
 */
package cn.zenrito.mine.fans

import cn.zenrito.base.http.mvvm.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface FansApiService {
    @POST("app/fans/list/my")
    suspend fun mineFansList(@Body body: RequestBody): ApiResponse<FansBean>
    @POST
    suspend fun attentionAction(@Url url: String): ApiResponse<Any>
}
