/*
 * Wraps one server reply: payload, message and status code, plus a DataState and ApiException that
 * the observers read. The two data() methods turn the status code into either the payload or a
 * thrown ApiException.
 */
package cn.zenrito.base.http.mvvm

import java.io.Serializable

/**
 * 服务器返回实体类
 */
class ApiResponse<T> : Serializable {
    var data: T? = null

    var dataState: DataState? = null

    var exception: ApiException? = null

    var msg :String = ""
    var code :String = ""

        /**
         * 返回data数据，当接口失败时直接抛出异常
         */
        fun data(): T {
            // Only code "00000" returns data, and data!! throws if the payload is null. Any other
            // code, including the default empty string, throws ApiException(msg, code).
            return when (code) {
                ResponseCode.SUCCESS_0 -> {
                    data!!
                }
                ResponseCode.FAIL -> throw ApiException(msg, code)
                else -> {
                    throw ApiException(msg, code)
                }
            }
        }

        /**
         * 返回data数据，当接口失败时直接抛出异常，
         * 当data返回null时直接返回clazz的实例
         */
        fun data(clazz: Class<T>): T {
            return when (code) {
                ResponseCode.SUCCESS_0 -> {
                    if (data == null) {
                        // Needs a no-argument constructor, and the instance is stored back into
                        // data, so later calls return the same object.
                        data = clazz.newInstance()
                    }
                    data!!
                }
                ResponseCode.FAIL -> throw ApiException(msg, code)
                else -> {
                    throw ApiException(msg, code)
                }
            }
        }

}
