/*
 * Hands the result back as the target type by unchecked cast; no conversion is performed.
 */
package cn.zenrito.okhttp.extend.response.adapter

import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter

/**
 *    desc   : the adapter the default
 */
class DefaultResultAdapter<T, R> : BaseResultAdapter<T, R> {

    override fun adapter(result: R): T {
        return result as T
    }
}
