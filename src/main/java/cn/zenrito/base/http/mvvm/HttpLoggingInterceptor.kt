package cn.zenrito.base.http.mvvm

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.logging.Logger

/**
 * Logs each request and its response to java.util.logging under the given tag: the request line and status
 * (BASIC), with headers (HEADERS), and with bodies (BODY), at the colour level set.
 */
class HttpLoggingInterceptor(tag: String) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger: Logger = Logger.getLogger(tag)
    private var printLevel = Level.NONE
    private var colorLevel = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) return chain.proceed(request)
        log("--> ${request.method} ${request.url}")
        if (printLevel >= Level.HEADERS) request.headers.forEach { log("${it.first}: ${it.second}") }
        if (printLevel == Level.BODY) {
            request.body?.let { body -> log(Buffer().also { body.writeTo(it) }.readUtf8()) }
        }
        val response = chain.proceed(request)
        log("<-- ${response.code} ${response.request.url}")
        if (printLevel >= Level.HEADERS) response.headers.forEach { log("${it.first}: ${it.second}") }
        if (printLevel == Level.BODY) log(response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    private fun log(message: String) {
        logger.log(colorLevel, message)
    }
}
