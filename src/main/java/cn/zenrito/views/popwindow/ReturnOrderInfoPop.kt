/*
 * Shows a refund confirmation popup that slides in from the bottom and scales out on dismissal,
 * and reports confirmation through OnClickListener. Callers register the listener with
 * setOnClickListener and call setPrice once the content view exists, because setPrice looks its
 * views up in the inflated layout.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.zenrito.views.R
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class ReturnOrderInfoPop : BasePopup {

    /**
     * Only the submit button calls this; cancel closes the popup without notifying the listener.
     */
    interface OnClickListener {
        fun submitSure()
    }

    private var onClickListener: OnClickListener?= null

    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)
    constructor(dialog: Dialog) : super(dialog)

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.TOP_TO_BOTTOM)
            .toDismiss()
    }

    override fun onContentView(): View? {
        return createPopupById(R.layout.pop_return_order_info)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        // The popup is dismissed before submitSure runs, and with no listener set, submit just
        // closes it.
        findViewById<TextView>(R.id.tv_submit)?.setOnClickListener {
            dismiss()
            onClickListener?.submitSure()
        }
    }

    /**
     * Writes the same price, with a ¥ prefix, into all three amount views, so "12.50" shows as
     * ¥12.50. A view missing from the layout is skipped by the safe call.
     */
    fun setPrice(price:String){
        findViewById<TextView>(R.id.tv_maximum_refund_amount)?.text = "¥$price"
        findViewById<TextView>(R.id.tv_pay_amount)?.text = "（支付总额¥${price}）"
        findViewById<TextView>(R.id.tv_pay)?.text = "¥$price"
    }

    fun setOnClickListener(listener: OnClickListener){
        this.onClickListener = listener
    }


}
