/*
 * Abstract base whose subclasses supply a possibly null value of type T through get().
 */
package cn.zenrito.okhttp.core.http.response

import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter

/**
 * ResponseAdapterFactory
 * 返回结构基础转换器
 */
abstract class ResponseAdapterFactory<out T> {
    private var adapter: BaseResultAdapter<*, *>? = null
    abstract fun get(): T?
}
