/*
 * Centered confirm dialog that scales in and out, with sure, cancel and close controls and an
 * optional OnClickCallBack for the sure button. The init block inflates the layout and sets it as
 * the content. The control fields are assigned only in onViewCreated, so the text and visibility
 * setters do nothing while those fields are still null. Callers set the subtitle, button texts and
 * visible controls, then register the callback.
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
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class SurePop : BasePopupWindow {
    private var mTvSure: TextView? = null
    private var mTvCancel: TextView? = null
    private var imvClose: ImageView? = null
    private var mOnClickCallBack: OnClickCallBack? = null

    constructor(context: Context): super(context)
    constructor(fragment: Fragment): super(fragment)
    constructor(dialog: Dialog): super(dialog)

    init {
        val view = createPopupById(R.layout.pop_sure)
        setContentView(view)
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        mTvCancel = contentView.findViewById(R.id.tv_news_delete_cancel)
        mTvSure = contentView.findViewById(R.id.tv_news_delete_sure)
        imvClose = contentView.findViewById(R.id.imv_close)
        mTvCancel?.setOnClickListener { v: View? -> dismiss() }
        // Dismisses before notifying the callback. Cancel and close only dismiss, so onSure is the
        // only outcome that reaches the caller.
        mTvSure?.setOnClickListener { v: View? ->
            dismiss()
            if (mOnClickCallBack != null) {
                mOnClickCallBack!!.onSure()
            }
        }
        imvClose?.setOnClickListener { dismiss() }
    }

    /**
     * Unlike the other setters, this one looks the subtitle view up in the layout on each call
     * instead of using a stored field.
     */
    fun setSubTitle(subTitle: String) {
        findViewById<TextView>(R.id.tv_news_delete_subtitle).text = subTitle
    }

    fun setSureText(value: String) {
        mTvSure?.text = value
    }

    fun setCancelText(value: String) {
        mTvCancel?.text = value
    }

    fun goneCancel() {
        mTvCancel?.visibility = View.GONE
    }

    fun goneClose() {
        imvClose?.visibility = View.GONE
    }

    fun setOnClickCallBack(callBack: OnClickCallBack) {
        this.mOnClickCallBack = callBack
    }

    interface OnClickCallBack {
        fun onSure()
    }
}
