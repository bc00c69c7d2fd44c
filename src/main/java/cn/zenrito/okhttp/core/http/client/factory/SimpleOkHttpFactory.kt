/*
 * Builds one OkHttpClient from an OkHttpClientConfigBuilder, with the same millisecond timeout for
 * connecting, reading and writing.
 */
package cn.zenrito.okhttp.core.http.client.factory

import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Builds the OkHttpClient from its settings.
 */
class SimpleOkHttpFactory(config: OkHttpClientConfigBuilder) {
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        val timeout = OkHttpClientConfigBuilder.timeout.toLong()
        connectTimeout(timeout, TimeUnit.MILLISECONDS)
        readTimeout(timeout, TimeUnit.MILLISECONDS)
        writeTimeout(timeout, TimeUnit.MILLISECONDS)
        // Interceptors are added in the map's iteration order, and for the default HashMap that
        // order is not insertion order.
        config.interceptorMap.values.forEach { addInterceptor(it) }
        val ssl = config.sslSocketFactory
        val trust = config.trustManager
        // Custom TLS applies only when sslSocketFactory() was called first; otherwise OkHttp keeps
        // its own default.
        if (ssl != null && trust != null) sslSocketFactory(ssl, trust)
    }.build()
}
