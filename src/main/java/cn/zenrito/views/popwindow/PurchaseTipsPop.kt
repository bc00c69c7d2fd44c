/*
 * Shows a confirmation popup that slides in from the top and shrinks to the center on dismiss,
 * with a confirm button and a close icon reporting back through OnClickCallBack. Confirm calls
 * onSure, and it dismisses only while isClickSureDismiss is true. Close always dismisses and then
 * calls cancel. Both taps are gated by clickControl.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.zenrito.views.R

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class PurchaseTipsPop : BasePopup {
    constructor(dialog: Dialog) : super(dialog)
    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_purchase_tips)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    private var mTvSure: TextView? = null
    override fun onViewCreated(contentView: View) {
        isOutSideTouchable
        mTvSure = contentView.findViewById(R.id.tv_sure) as TextView?
        mTvSure?.setOnClickListener {
            if (clickControl(mTvSure)) {
                if (isClickSureDismiss) dismiss()
                mOnClickCallBack?.onSure()
            }
        }
        // The close icon is cast without a null check, so the layout must contain imv_close or
        // creation throws.
        val imvClose = contentView.findViewById(R.id.imv_close) as ImageView
        imvClose.setOnClickListener {
            if (clickControl(imvClose)) {
                dismiss()
                mOnClickCallBack?.cancel()
            }
        }
    }

    /**
     * Writes into the tv_price view; like setSubTitle it casts without a null check and needs the
     * content view to exist.
     */
    fun setTitle(title: String) {
        (findViewById(R.id.tv_price) as TextView).setText(title)
    }

    fun setSubTitle(subTitle: String) {
        (findViewById(R.id.tv_subtitle) as TextView).setText(subTitle)
    }

    private var mOnClickCallBack: OnClickCallBack? = null
    fun setOnClickCallBack(callBack: OnClickCallBack) {
        mOnClickCallBack = callBack
    }

    //点击确定后是否消失弹窗
    private var isClickSureDismiss = true
    /**
     * Passing false keeps the popup shown after confirm while onSure still fires.
     */
    fun setClickSureDismiss(dismiss: Boolean) {
        isClickSureDismiss = dismiss
    }

    public interface OnClickCallBack {
        fun onSure()
        fun cancel()
    }
}
