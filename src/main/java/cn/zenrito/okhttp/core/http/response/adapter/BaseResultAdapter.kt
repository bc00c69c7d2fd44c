/*
 * Defines a single-method contract that converts a result of type R into T.
 */
package cn.zenrito.okhttp.core.http.response.adapter

/**
 * BaseResultAdapter
 *
 * http返回结构基础转换器
 */
interface BaseResultAdapter<out T, in R> {
    fun adapter(result: R): T
}
