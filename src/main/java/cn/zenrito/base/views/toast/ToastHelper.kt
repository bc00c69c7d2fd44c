package cn.zenrito.base.views.toast

import android.view.Gravity
import android.widget.Toast
import cn.zenrito.BaseApplication

/**
 * Short toasts on the application context; a null or empty text shows nothing.
 */
object ToastHelper {

    @JvmStatic
    fun showToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showCenter(text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
