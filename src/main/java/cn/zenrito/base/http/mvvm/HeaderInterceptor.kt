/*
 * Adds a JSON Content-Type header and a token header, read from MMKvManager, to each outgoing
 * request before passing it on down the OkHttp chain.
 */
package cn.zenrito.base.http.mvvm

import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 这个方法是请求拦截方法
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val token = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN)
        val requestBuilder = originalRequest.newBuilder()
            ?.addHeader("Content-Type", "application/json;charset=utf-8")
        // A missing or empty token still sends a token header with an empty value, so the header
        // is always present.
        if (token.isNullOrEmpty()) {
            requestBuilder?.addHeader("token", "")
        } else {
            requestBuilder?.addHeader("token", token)
        }
        val request = requestBuilder?.build()
        return chain.proceed(request!!)
    }
}
