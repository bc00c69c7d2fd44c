/*
 * Builds a Retrofit instance on an OkHttp client with 10-second read and connect timeouts, a
 * logging interceptor, HeaderInterceptor, a Gson converter and the ApiHost base URL. Each
 * factory() call builds a new client and a new Retrofit.
 */
package cn.zenrito.base.http.mvvm

import cn.zenrito.BaseApplication
import cn.zenrito.http.ApiHost

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 静态create方法，根据自己的请求需求对OkHttpClient和Retrofit进行设置
 */
object RetrofitFactory {
    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        // Application interceptors run in the order they are added, so logging runs before
        // HeaderInterceptor adds its headers.
        return OkHttpClient.Builder()
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .addInterceptor(getLogInterceptor())
            .addInterceptor(HeaderInterceptor())
    }

    fun factory(): Retrofit {
        val client = getOkHttpClientBuilder().build()
        val retrofit: Retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ApiHost.StaticParams.host + "/")
            .build()
        return retrofit
    }

    private fun getLogInterceptor(): Interceptor {
        return HttpLoggingInterceptor("OkHttp").apply {
            setPrintLevel(HttpLoggingInterceptor.Level.BODY)
            setColorLevel(Level.INFO)
        }
    }

    private fun getCookie(): ClearableCookieJar {
        // Keeps cookies in memory and persists them to SharedPreferences through the application
        // context.
        return PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApplication.context)
        )
    }

    private fun getCache(): Cache {
        // The size limit is 100 * 1024 * 1024 = 104,857,600 bytes, stored in a "cache" folder
        // under the app cache directory.
        return Cache(File(BaseApplication.context.cacheDir, "cache"), 100 * 1024 * 1024)
    }
}
