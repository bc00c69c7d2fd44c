/*
 * Turns the base builder's URL, arguments and header map into an OkHttp GET request. Arguments
 * become a query string appended after a '?', and headers are attached only when createHeaders
 * returns a non-null value.
 */
package cn.zenrito.okhttp.core.http.request.builder

import com.zenrito.okhttp.core.util.StringUtils
import okhttp3.Headers
import okhttp3.Request

/**
 *@Description: Get请求的builder
 */
class GetRequestBuilder(url: String) : BaseOkHttpRequestBuilder(url) {
    override fun buildRequest(): Request {
        val buildurl: String = createUrl(getUrl()!!, getArgs())
        //create headers
        val headers: Headers? = createHeaders(getHeaderMap())

        //create request
        val requestBuilder: Request.Builder = Request.Builder().url(buildurl).get()
        if (headers != null)
            requestBuilder.headers(headers)
        return requestBuilder.build()
    }

    /**
     * 创建url get的参数
     *
     * @param url
     * @param args
     * @return
     */
    private fun createUrl(url: String, args: Map<String, *>?): String {
        // With null or empty args the URL is returned unchanged, so no trailing '?' is added.
        if (args == null || args.isEmpty())
            return url
        val param = StringUtils.getUrlParamsByMap(args)
        return "$url?$param"
    }
}
