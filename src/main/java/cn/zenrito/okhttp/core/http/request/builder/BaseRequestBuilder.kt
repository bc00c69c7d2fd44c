/*
 * Generic contract for builders whose buildRequest produces a value of type T.
 */
package cn.zenrito.okhttp.core.http.request.builder

/**
 *@Description: 构建请求的接口
 */
interface BaseRequestBuilder<T> {
    fun buildRequest(): T
}
