/*
 * Declares the contract for anything that exposes an OkHttp request builder through
 * requestBuilder.
 */
package cn.zenrito.okhttp.core.http.request

import cn.zenrito.okhttp.core.http.request.builder.BaseOkHttpRequestBuilder

/**
 *@Description: 请求的接口
 */
interface BaseRequestFactory {
    val requestBuilder: BaseOkHttpRequestBuilder
}
