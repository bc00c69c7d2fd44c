package cn.zenrito.base.http.mvvm

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 承载请求状态 ApiResponse 的 UnPeekLiveData
 */
class StateLiveData<T> : UnPeekLiveData<ApiResponse<T>>()
