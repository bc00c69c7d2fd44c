/*
 * Bottom sheet dialog that offers two share targets, with the click listener supplied at
 * construction. The init block sets the layout, stores the listener and wires the buttons, so the
 * callbacks are live as soon as the dialog is built. Both share buttons dismiss first and then
 * check DeviceUtils.isWeixinAvilible before calling back.
 */
package cn.zenrito.views.popwindow

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import cn.zenrito.BaseApplication
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.views.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SharePop (context: Context,listener: OnClickListener): BottomSheetDialog(context) {

    private var onClickListener: OnClickListener?= null
    init {
        setContentView(R.layout.pop_share_select)
        onClickListener = listener
        onViewCreated()
    }

    fun onViewCreated() {
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        // If the check fails, a toast is shown and shareBuddy is not called. The circle button
        // below follows the same steps with shareCircle.
        findViewById<LinearLayout>(R.id.ll_share_wechat_buddy)?.setOnClickListener {
            dismiss()
            if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
                ToastHelper.showToast(context.getString(R.string.wx_avilible))
                return@setOnClickListener
            }
            onClickListener?.shareBuddy()
        }
        findViewById<LinearLayout>(R.id.ll_share_wechat_circle)?.setOnClickListener {
            dismiss()
            if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
                ToastHelper.showToast(context.getString(R.string.wx_avilible))
                return@setOnClickListener
            }
            onClickListener?.shareCircle()
        }
    }


    interface OnClickListener {
        fun shareBuddy()
        fun shareCircle()
    }

}
