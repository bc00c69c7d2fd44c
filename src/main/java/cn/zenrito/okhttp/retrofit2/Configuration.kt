/*
 * Builds a Retrofit ServerApi that uses Moshi with BigDecimal support over an OkHttp client. Each
 * getServer call creates a fresh Moshi, client and Retrofit. It hands CommonInterceptor the token
 * value current at that moment, so a later change to token reaches only clients built afterwards.
 */
package cn.zenrito.okhttp.retrofit2

import android.content.Context

import com.example.verificationcodedemo.network.CommonInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object Configuration {
    lateinit var server: ServerApi
    var token = ""
    fun getServer(cx: Context, url: String): ServerApi {
        val moshi = Moshi.Builder()
            .add(BigDecimalAdapter())
            .build()
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // CommonInterceptor is added before the BODY-level logging interceptor, so logged requests
        // show whatever it changed.
        val client = OkHttpClient.Builder()
            .addInterceptor(CommonInterceptor(cx,token))
            .addInterceptor(interceptor)
            .build()
        val o =Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(url)
            .build().create(ServerApi::class.java)
        return o
    }


}
