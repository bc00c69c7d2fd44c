/*
 * Sets a "token" header on outgoing requests in an OkHttp chain, and for requests with a body also
 * parses that body as JSON, logs it and sends the re-serialized JSON in its place. After the call,
 * the whole response body is buffered and a copy is read and parsed as a JSON object with "code"
 * and "msg" fields. The response returned is always the one from chain.proceed, whatever the
 * parsing finds.
 */
package com.example.verificationcodedemo.network

import android.content.Context
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class CommonInterceptor(private val cx: Context, private val token: String) : Interceptor {
    /**
     * Fallback charset for reading the response when its content type names none.
     */
    private val UTF8 = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val parser = JsonParser()
        // A bodiless request is sent as it is, with the token header.
        val body = request.body ?: return chain.proceed(request.newBuilder().header("token", token).build())
        // The body text is parsed, and element.toString() is what gets sent, so the outgoing body
        // is the compact JSON form rather than the bytes first written.
        val element: JsonElement = parser.parse(getParamContent(body))
        Log.e("请求参数", element.toString())
        val newRequest: Request = request.newBuilder()
            .header("token", token)
            .method(request.method, RequestBody.create(request.body!!.contentType(), element.toString()))
            .build()
        val response: Response = chain.proceed(newRequest)
        val responseBody = response.body
        val contentLength = responseBody?.contentLength()
        val source = responseBody?.source()
        // Requesting Long.MAX_VALUE bytes makes the source load the whole body into its buffer, so
        // the buffer read below holds the full response.
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer()
        var charset = UTF8
        val contentType = responseBody?.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }
        // contentLength is -1 when the length is unknown and null when there is no body, so both
        // still enter this block; only a declared length of 0 skips it.
        if (contentLength != 0L) {
            val resultJson: JSONObject
            var resultCode: String? = null
            var resultMsg: String? = null
            try {
                // 服务端返回的body内容(返回的json字符串)
                val result = buffer?.clone()?.readString(charset!!)
                resultJson = JSONObject(result)
            } catch (e: JSONException) {
                // A body that is not a JSON object ends parsing here and the response goes back
                // untouched.
                return response
            }
            try {
                //服务器返回的状态码
                resultCode = resultJson.getString("code")
                resultMsg = resultJson.getString("msg")
            } catch (e: Exception) {
            }
        }
        return response
    }

    /**
     * The body is written into an in-memory okio Buffer and read back as UTF-8, whatever charset
     * its content type declares.
     */
    private fun getParamContent(body: RequestBody): String {
        val requestBuffer = Buffer()
        body.writeTo(requestBuffer)
        return requestBuffer.readUtf8()
    }
}
