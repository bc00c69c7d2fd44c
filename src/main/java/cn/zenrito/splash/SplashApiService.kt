/*
 * Retrofit GET endpoint that asks the server whether the current user is logged in.
 */
package cn.zenrito.splash

import cn.zenrito.base.http.mvvm.ApiResponse
import retrofit2.http.GET

interface SplashApiService {

    //是否登录
    @GET("app/user/isLogin")
    suspend fun isLogin(): ApiResponse<Boolean>


}
