/*
 * Observes ApiResponse values and drives a StatusLayout alongside the callbacks. Loading shows as
 * soon as the observer is built. Success shows the content before onDataChange, empty shows the
 * empty view through onDataEmpty, and failure shows the error view with this observer as the retry
 * listener. The shown onRetry only switches back to loading and issues no request itself.
 */
package cn.zenrito.base.http.mvvm

import android.graphics.drawable.Drawable
import android.util.Log

import androidx.lifecycle.Observer

import cn.zenrito.base.views.status.StatusAction
import cn.zenrito.base.views.status.StatusLayout
import cn.zenrito.base.views.status.StatusLayout.OnRetryListener

open abstract class IStateObserverWithUi<T>(statusLayout: StatusLayout?) : Observer<ApiResponse<T>>, StatusAction,
    OnRetryListener {
    // 界面管理类
    private var mStatusLayout: StatusLayout?

    init {
        // Set before showLoading() so that getStatusLayout() already returns the given layout
        // during that call.
        mStatusLayout = statusLayout
        showLoading()

    }

    override fun showComplete() {
        super.showComplete()
    }

    override fun showEmpty() {
        super.showEmpty()
    }

    override fun showError(listener: OnRetryListener?) {
        super.showError(listener)
    }

    override fun showLayout(
        drawableId: Int,
        hintId: Int,
        listener: OnRetryListener?
    ) {
        super.showLayout(drawableId, hintId, listener)
    }

    override fun showLayout(
        drawable: Drawable?,
        hint: CharSequence?,
        listener: OnRetryListener?
    ) {
        super.showLayout(drawable, hint, listener)
    }

    override fun showLoading(id: Int) {
        super.showLoading(id)
    }

    override fun onChanged(response: ApiResponse<T>) {
        Log.d("IStateObserver", "onChanged: ${response.dataState}")
        when (response.dataState) {
            DataState.STATE_LOADING -> {
                showLoading()
            }
            DataState.STATE_SUCCESS -> {
                showComplete()
                onDataChange(response.data)
            }
            DataState.STATE_EMPTY -> {
                onDataEmpty()
            }
            // With a null exception, neither the error view nor onError is triggered.
            DataState.STATE_FAILED, DataState.STATE_ERROR -> {
                response.exception?.let {
                    showError(this)
                    onError(it)
                }
            }
            else -> {}
        }
    }

    /**
     * 数据请求成功
     */
    open fun onDataChange(data: T?) {}

    /**
     * 数据为空
     */
    open fun onDataEmpty() {
        // Overrides that skip super do not show the empty view.
        showEmpty()
    }

    /**
     * 数据请求失败
     */
    open fun onError(e: ApiException?) {}


    //  on retry

    override fun onRetry(layout: StatusLayout) {
        // Reached through showError(this), which registers this observer as the retry listener.
        showLoading()
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }


}
