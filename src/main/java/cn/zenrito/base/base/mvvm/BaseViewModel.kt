/*
 * Runs request blocks in the view model's coroutine scope and turns any failure into an
 * ApiException. The error's message is shown as a toast, a bus event is posted when the error code
 * equals HttpCode.code_logout, and the error is pushed to errorLiveData. launchRequest also wraps
 * the result in an ApiResponse with a loading, success, empty or error state and publishes it to
 * the caller's StateLiveData, while launch discards the result. getApiException is the mapping
 * from throwables to error codes that both use. The handleList overloads compare a list's size
 * with the page size and signal the last page through footLiveDate.
 */
package cn.zenrito.base.base.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.zenrito.base.http.mvvm.ApiException
import cn.zenrito.base.http.mvvm.ApiResponse
import cn.zenrito.base.http.mvvm.DataState
import cn.zenrito.base.http.mvvm.StateLiveData
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.HttpCode
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * @Description: ViewModel基类
 */
open class BaseViewModel : ViewModel() {


    //统一错误监听
    val errorLiveData = UnPeekLiveData<ApiException>()

    /**
     * 获取只读的 ErrorLiveData
     */
    fun getProtectedErrorLiveData(): ProtectedUnPeekLiveData<ApiException> {
        // Returns the same instance typed as its read-only parent, so observers cannot post errors
        // themselves.
        return errorLiveData
    }

    /**
     * handleList sets this to 1 when the last load returned a partial page.
     */
    val footLiveDate = MutableLiveData<Any>()
    val emptyLiveDate = MutableLiveData<Any>()

    /**
     * 通过请求数据 并且在dataState中处理了错误
     * @param block 请求方法
     */
    protected fun <T> launchRequest(
        block: suspend () -> T, stateLiveData: StateLiveData<T>
    ) {
        // Both branches below share this response object, and it is published only once, after the
        // block finishes or fails.
        val apiResponse = ApiResponse<T>()
        apiResponse.dataState = DataState.STATE_LOADING
        viewModelScope.launch {
            kotlin.runCatching {
                apiResponse.dataState = DataState.STATE_LOADING
                apiResponse.data = block()
            }.onFailure {
                val exception = getApiException(it)

                // Switches to Main for the toast and LiveData writes. Because withContext suspends
                // until it is done, the error state and exception are set before the response is
                // published below.
                withContext(Dispatchers.Main) {
                    if (null != exception.errorMessage) {
                        ToastHelper.showToast(exception.errorMessage)
                    }
                    if (exception.errorCode != null && exception.errorCode!!.toInt() == HttpCode.code_logout) {//鉴权错误
                        // 202: 登录失效事件
                        BusProvider.newInstance()
                            .post(EventMessage.getSimpleEMsg(202, null))

                    }
                    errorLiveData.value = exception
                    apiResponse.dataState = DataState.STATE_ERROR
                    apiResponse.exception = exception
                }
            }.onSuccess {
                // Null data and an empty list both count as empty. For example, emptyList() gives
                // STATE_EMPTY, while listOf(1) or any non-list value gives STATE_SUCCESS.
                if (apiResponse.data != null) {
                    if (apiResponse.data is List<*>) {
                        if ((apiResponse.data as List<*>).size == 0) {
                            apiResponse.dataState = DataState.STATE_EMPTY
                        } else {
                            apiResponse.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        apiResponse.dataState = DataState.STATE_SUCCESS
                    }
                } else {
                    apiResponse.dataState = DataState.STATE_EMPTY
                }
            }
            // Runs after either branch. viewModelScope dispatches on the main thread, so setting
            // value directly is allowed.
            stateLiveData.value = apiResponse

        }
    }


    /**
     * 不监听返回数据，适用于不监听成功或失败或自己监听的情况
     * @param block 请求方法
     */
    protected fun <T> launch(block: suspend () -> T) {
        // Uses the same failure handling as launchRequest but keeps no response state, and a
        // successful result is ignored.
        viewModelScope.launch {
            kotlin.runCatching {
                block()
            }.onFailure {
                val exception = getApiException(it)

                withContext(Dispatchers.Main) {
                    if (null != exception.errorMessage) {
                        ToastHelper.showToast(exception.errorMessage)
                    }
                    if (exception.errorCode != null && exception.errorCode!!.toInt() == HttpCode.code_logout) {//鉴权错误
                        // 202: 登录失效事件
                        BusProvider.newInstance()
                            .post(EventMessage.getSimpleEMsg(202, null))

                    }
                    errorLiveData.value = exception
                }
            }
        }
    }


    /**
     * Any throwable not matched below, including null, keeps the generic message with code -100.
     */
    internal fun getApiException(e: Throwable?): ApiException {
        var tmpException = ApiException("请求异常", "-100")
        when (e) {
            is UnknownHostException -> {
                tmpException = ApiException("网络异常", "-100")
            }
            is JSONException -> {
                tmpException = ApiException("数据异常", "-100")
            }

            is SocketTimeoutException -> {
                tmpException = ApiException("连接超时", "-100")
            }
            is ConnectException -> {
                tmpException = ApiException("连接错误", "-100")
            }
            is HttpException -> {
                // The HTTP status becomes the error code; for example, a 500 response gives code
                // "500".
                tmpException = ApiException("HTTP CODE ${e.code()}", "${e.code()}")
            }
            is ApiException -> {
                // Passed through unchanged, so codes from the server, such as the logout code,
                // reach the callers' check.
                tmpException = e
            }

            is CancellationException -> {
                // Coroutine cancellation (kotlinx's CancellationException is this class on the
                // JVM) maps to code -10 with an empty message.
                tmpException = ApiException("", "-10")
            }
        }
        return tmpException
    }

    /**
     * 加载更多
     */
    protected fun <T> handleList(listLiveData: LiveData<List<T>>, pageSize: Int = 20) {
        // A null list counts as size 0. A size that is not a multiple of pageSize marks a partial
        // page with no more to load: 45 with 20 leaves 5 and signals, while 40 or 0 signals
        // nothing. pageSize must not be 0, because the modulo would throw.
        if ((listLiveData.value?.size
                ?: 0) % pageSize != 0
        ) {//不是整页，说明没有更多了 pageSize = 20
            footLiveDate.value = 1
        }
    }

    /**
     * 加载更多，激活状态
     */
    protected fun <T> handleList(listLiveData: StateLiveData<List<T>>, pageSize: Int = 20) {
        // Applies the same rule to the data inside the latest ApiResponse; a null response or null
        // data counts as size 0.
        if ((listLiveData.value?.data?.size ?: 0) % pageSize != 0) {//不是整页，说明没有更多了 pageSize = 20
            footLiveDate.value = 1
        }
    }
}
