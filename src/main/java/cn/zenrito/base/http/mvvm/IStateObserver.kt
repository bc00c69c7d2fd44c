/*
 * Routes each ApiResponse from a LiveData to a callback by its DataState. Success passes the whole
 * response, empty calls onDataEmpty, and error passes the exception, which may be null. Every
 * other state, including STATE_FAILED, is ignored.
 */
package cn.zenrito.base.http.mvvm

import androidx.lifecycle.Observer

open abstract class IStateObserver<T> : Observer<ApiResponse<T>> {

    override fun onChanged(result: ApiResponse<T>) {
        when (result.dataState) {
            DataState.STATE_SUCCESS -> {
                onDataChange(result)
            }
            DataState.STATE_EMPTY -> {

                onDataEmpty()
            }
            DataState.STATE_ERROR -> {
                onError(result.exception)
            }
            else -> {

            }
        }
    }

    /**
     * 数据请求成功
     */
    open fun onDataChange(data: ApiResponse<T>) {}

    /**
     * 数据为空
     */
    open fun onDataEmpty() {}

    /**
     * 数据请求失败
     */
    open fun onError(e: ApiException?) {}
}
