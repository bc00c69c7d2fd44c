/*
 * Declares Retrofit suspend POST calls: one posts to a URL the caller supplies, the other posts a
 * body and returns ApiResponse of FocusBean.
 */
package cn.zenrito.mine.focus

import cn.zenrito.base.http.mvvm.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface FocusApiService {

    @POST
    suspend fun attentionAction(@Url url: String): ApiResponse<Any>

    @POST("app/fans/list/focus")
    suspend fun mineFocusList(@Body body: RequestBody): ApiResponse<FocusBean>
}
