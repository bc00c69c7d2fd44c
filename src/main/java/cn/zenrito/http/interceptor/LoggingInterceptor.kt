/*
 * Passes each request through the OkHttp chain unchanged. handleJson separately builds a
 * multi-line text from a request and its response: method, request headers, status code, URL,
 * response headers, body and a given elapsed time. It writes that text through Logger and then
 * logs the body again as JSON.
 */
package cn.zenrito.http.interceptor

import com.orhanobut.logger.Logger

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求拦截器，handleJson 用于打印请求与响应信息
 */

class LoggingInterceptor : Interceptor {

    /**
     * Forwards the request unchanged; exceptions from the chain are printed here and then
     * rethrown to the caller.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.currentTimeMillis()
        var response: Response? = null
        try {
            response = chain.proceed(request)
            val t2 = System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        // Non-null here, because the try either assigns response or the catch rethrows.
        return response!!
    }

    @Throws(IOException::class)
    fun handleJson(request: Request, response: Response, disTime: Long) {
        // Copies at most 1,048,576 bytes of the body without consuming it, so the real body stays
        // readable. Longer bodies appear truncated in the log.
        val responseBody = response.peekBody((1024 * 1024).toLong())
        val data = StringBuffer()
        val newLine = "\n"

        // Each header becomes one "name:value" line, in the order OkHttp holds them.
        val requestHeaders = request.headers
        val mHeader = StringBuffer()
        for (i in 0 until requestHeaders.size) {
            mHeader.append(requestHeaders.name(i) + ":" + requestHeaders.value(i) + newLine)
        }

        val responseHeaders = response.headers

        val mResponseHeaders = StringBuffer()

        for (i in 0 until responseHeaders.size) {
            mResponseHeaders.append(responseHeaders.name(i) + ":" + responseHeaders.value(i) + newLine)
        }

        // Reads the peeked copy, not the response's own body stream.
        val json = responseBody.string()

        data.append("[--> request:] $newLine")
            .append("method: " + request.method + newLine)
            .append("header: $mHeader")
            .append("code: " + response.code + newLine)
            .append("url: " + request.url + newLine)
            .append("[response<-- :] $newLine")
            .append("header: $mResponseHeaders")
            .append("rs: $json$newLine")
            .append("time: $disTime$newLine")

        // Logs the summary at error level, then the body through Logger.json for formatted output.
        Logger.e(data.toString())

        Logger.json(json)

    }


}
