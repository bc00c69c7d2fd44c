/*
 * Builds a plain OkHttp request for a download from the URL alone, without applying any headers or
 * arguments held by the base builder.
 */
package cn.zenrito.okhttp.core.http.request.builder

import okhttp3.Request

/**
 *@Description:下载请求的builder
 */
class DownloadRequestBuilder(url: String) : BaseOkHttpRequestBuilder(url) {
    override fun buildRequest(): Request {
        return Request.Builder().url(getUrl()!!).build()
    }
}
