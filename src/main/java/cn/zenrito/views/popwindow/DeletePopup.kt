/*
 * Shows a two-button confirmation popup built from pop_news_delete that scales in and out from the
 * centre. The content view is set in init. onViewCreated binds the cancel and confirm buttons, and
 * setTitle and setSubTitle change the texts after creation. A caller registers an OnClickCallBack
 * to learn when the confirm button was pressed.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.zenrito.views.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * Extends BasePopupWindow directly, so it sets its own content view in init instead of overriding
 * onContentView.
 */
class DeletePopup : BasePopupWindow {
    private var mOnClickCallBack: OnClickCallBack? = null
    private var mTvCancel: TextView? = null
    private var mTvSure: TextView? = null

    constructor(context: Context?) : super(context)

    constructor(fragment: Fragment?) : super(fragment)

    constructor(dialog: Dialog?) : super(dialog)

    /**
     * With only secondary constructors, this init block runs inside each of them right after the
     * super call, so every host type gets the same layout.
     */
    init {
        setContentView(createPopupById(R.layout.pop_news_delete))
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        mTvCancel = contentView.findViewById(R.id.tv_news_delete_cancel)
        mTvSure = contentView.findViewById(R.id.tv_news_delete_sure)

        mTvCancel?.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        // The popup dismisses first and then calls onSure; with no callback registered, pressing
        // confirm only closes it.
        mTvSure?.setOnClickListener(View.OnClickListener {
            dismiss()
            mOnClickCallBack?.onSure()
        })
    }

    /**
     * Both setters look the view up by id on every call and cast it to TextView, so the layout
     * must hold TextViews under these ids.
     */
    fun setTitle(title: String) {
        (findViewById<View>(R.id.tv_news_delete_title) as TextView).setText(title)
    }


    fun setSubTitle(subTitle: String) {
        (findViewById<View>(R.id.tv_news_delete_subtitle) as TextView).setText(subTitle)
    }

    fun setOnClickCallBack(callBack: OnClickCallBack) {
        this.mOnClickCallBack = callBack
    }


    /**
     * Only a confirm event is reported; cancel just dismisses without a callback.
     */
    interface OnClickCallBack {
        fun onSure()
    }
}
