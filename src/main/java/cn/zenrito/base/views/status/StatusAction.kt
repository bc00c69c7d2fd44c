/*
 * Each default method reaches the screen's StatusLayout through getStatusLayout() and does nothing
 * when that returns null. The loading, empty and error calls run show() before setting the icon,
 * hint and retry listener, because StatusLayout's setters do nothing until show() has first
 * inflated its status view. showComplete() only hides it.
 */
package cn.zenrito.base.views.status

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Switches the StatusLayout of a screen between loading, empty, error and its content.
 */
interface StatusAction {
    fun getStatusLayout(): StatusLayout?

    fun showLoading() {
        showLoading(0)
    }

    fun showLoading(id: Int) {
        getStatusLayout()?.run {
            show()
            setAnimResource(id)
            setHint("加载中...")
            // A null listener hides the retry button while loading, so a retry left over from an
            // error state does not stay visible.
            setOnRetryListener(null)
        }
    }

    fun showComplete() {
        getStatusLayout()?.hide()
    }

    fun showEmpty() {
        showLayout(null, "暂无数据", null)
    }

    fun showError(listener: StatusLayout.OnRetryListener?) {
        showLayout(null, "加载失败，请重试", listener)
    }

    fun showLayout(drawableId: Int, hintId: Int, listener: StatusLayout.OnRetryListener?) {
        val layout = getStatusLayout() ?: return
        showLayout(ContextCompat.getDrawable(layout.context, drawableId), layout.context.getString(hintId), listener)
    }

    fun showLayout(drawable: Drawable?, hint: CharSequence?, listener: StatusLayout.OnRetryListener?) {
        getStatusLayout()?.run {
            show()
            setIcon(drawable)
            setHint(hint)
            setOnRetryListener(listener)
        }
    }
}
