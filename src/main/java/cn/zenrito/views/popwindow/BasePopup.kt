/*
 * Base class for these popups: it sets each subclass's view from onContentView as the content view
 * at construction, and it offers a lazily created ClickControl that gates clicks by view id or by
 * integer key.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import cn.zenrito.tools.ClickControl

import razerdp.basepopup.BasePopupWindow

abstract class BasePopup : BasePopupWindow {

    constructor(context: Context?) : super(context)

    constructor(fragmentOrActivity: Fragment?) : super(fragmentOrActivity)

    constructor(dialog: Dialog?) : super(dialog)


    /**
     * The view that subclasses supply through onContentView becomes the content view when the popup is built.
     */
    init {
        setContentView(onContentView())
    }

    abstract fun onContentView(): View?

    var clickControl: ClickControl? = null

    /**
     * The view's id is the key; a null view returns false without creating the ClickControl.
     */
    fun clickControl(key: View?): Boolean {
        key?.run {
            if (null == clickControl) {
                clickControl = ClickControl()
            }
            return clickControl!!.clickControl(id)
        }
        return false
    }

    /**
     * This overload uses the same ClickControl instance as the view overload, and a null key
     * returns false.
     */
    fun clickControl(key: Int?): Boolean {
        key?.run {
            if (null == clickControl) {
                clickControl = ClickControl()
            }
            return clickControl!!.clickControl(this)
        }
        return false
    }

}
