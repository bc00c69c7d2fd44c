package cn.zenrito.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard of an input view.
 */
object KeyboardUtil {
    /** Hides the soft keyboard that the view has open; nothing happens without a view. */
    fun closeKeyboard(view: View?) {
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
