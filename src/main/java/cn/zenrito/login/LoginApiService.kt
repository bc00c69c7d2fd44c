/*
 * Retrofit endpoints for login: WeChat and Alipay code exchange, phone login, SMS-code send and
 * login, and mobile binding. Each one is a suspend call that returns ApiResponse. GET calls pass
 * parameters as query strings, and POST calls take a prebuilt RequestBody.
 */
package cn.zenrito.login

import cn.zenrito.base.http.mvvm.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApiService {
    @GET("app/user/login/withMpJsCode")
    suspend fun weChatLogin(@Query("code") code: String?): ApiResponse<LoginModel>

    @GET("app/user/login/withAliPayCode")
    suspend fun aliPayLogin(@Query("code") code: String?): ApiResponse<LoginModel>

    @POST("app/user/login/withPhone")
    suspend fun loginWithPhone(@Body body: RequestBody): ApiResponse<LoginModel>

    @GET("app/user/sendSmsCode")
    suspend fun sendSmdCode(@Query("mobile") mobile: String?): ApiResponse<Any>

    @POST("app/user/login/withSmsCode")
    suspend fun smsCodeLogin(@Body body: RequestBody): ApiResponse<LoginModel>

    @POST("app/user/login/withBindMobile")
    suspend fun bindMobile(@Body body: RequestBody): ApiResponse<LoginModel>
}
