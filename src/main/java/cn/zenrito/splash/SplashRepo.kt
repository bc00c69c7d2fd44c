/*
 * Fetches the login state through Retrofit inside BaseRepository's withIO wrapper, returning what
 * data() unwraps from the response.
 */
package cn.zenrito.splash

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager

class SplashRepo : BaseRepository() {
    suspend fun isLogin() = withIO {
        RetrofitManager.getApiService(SplashApiService::class.java).isLogin().data()
    }


}
