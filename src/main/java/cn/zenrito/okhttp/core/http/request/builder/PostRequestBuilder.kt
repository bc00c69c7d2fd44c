/*
 * Builds an OkHttp POST request whose body depends on the type flag, which the chainable setters
 * configure before buildRequest is called. With TYPE_STRING the body is the form-encoded args when
 * the media type is the normal form type, and otherwise the stored JSON string. Any other type
 * sends the raw bytes.
 */
package cn.zenrito.okhttp.core.http.request.builder

import cn.zenrito.okhttp.core.http.request.MediaTypeConstant
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

/**
 *@Description: Post请求的builder
 */
class PostRequestBuilder(url: String) : BaseOkHttpRequestBuilder(url) {
    companion object StaticParams {
        val TYPE_STRING = 1
        val TYPE_BYTES = 2
    }

    private var type: Int = TYPE_STRING
    private var bytes: ByteArray? = null
    /**
     * Defaults to empty and is read only for TYPE_STRING requests whose media type is not the
     * normal form type.
     */
    private var jsonArgStr: String = ""


    fun setType(type: Int): PostRequestBuilder {
        this.type = type
        return this
    }

    fun setBytes(bytes: ByteArray): PostRequestBuilder {
        this.bytes = bytes
        return this
    }

    fun setJsonArgStr(jsonArgStr: String): PostRequestBuilder {
        this.jsonArgStr = jsonArgStr
        return this
    }

    override fun buildRequest(): Request {
        val headers: Headers? = createHeaders(getHeaderMap())

        var requestBody: RequestBody? = null
        val builder: Request.Builder = Request.Builder()
        if (type == TYPE_STRING) {
            if (getMediaType()!! == MediaTypeConstant.MEDIA_TYPE_NORMAL_FORM)
                requestBody = createRequestFormBody(getArgs())
            else requestBody = createRequestJsonBody(jsonArgStr)
        } else {
            // Any type other than TYPE_STRING, including TYPE_BYTES, reaches this branch, so
            // setBytes must be called first.
            requestBody = createBytesTypeRequestBody(bytes!!)
        }
        builder.url(getUrl()!!).post(requestBody!!)
        if (headers != null)
            builder.headers(headers)
        return builder.build()
    }

}
