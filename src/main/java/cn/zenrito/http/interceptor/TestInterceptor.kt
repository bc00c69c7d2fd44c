/*
 * Rewrites each outgoing request's URL before proceeding. The scheme becomes
 * ApiHost.StaticParams.schemeHttp, every testHost substring in the host is replaced by
 * releaseHost, and the port becomes that scheme's default.
 */
package cn.zenrito.http.interceptor

import cn.zenrito.http.ApiHost

import com.orhanobut.logger.Logger

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class TestInterceptor : Interceptor {

    fun filterScheme(): String {
        return ApiHost.StaticParams.schemeHttp
    }

    fun filterHost(older: String): String {
        val testHost = ApiHost.StaticParams.testHost
        val releaseHost = ApiHost.StaticParams.releaseHost
        // The !! operators throw NullPointerException if either host is null. A host without
        // testHost comes back unchanged.
        val newHost = older.replace(testHost!!, releaseHost!!)
        Logger.e("real host $newHost")
        return newHost
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val old = chain.request()

        val oldHttpUrl = old.url

        var newHttpUrl = oldHttpUrl.newBuilder()
            .scheme(filterScheme())
            .host(filterHost(oldHttpUrl.host))
            .port(HttpUrl.defaultPort(filterScheme()))
            .build()

        val new = old.newBuilder().url(newHttpUrl).build()

        return chain.proceed(new)
    }
}
