/*
 * Shows the pop_goods_spec layout as a popup that scales in and out from the centre. The content
 * view is set in init, and onViewCreated looks up cancel, confirm and close views by id. Cancel
 * and close only dismiss the popup. Confirm dismisses it and then calls onSure on the stored
 * SurePop.OnClickCallBack if one is set.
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

class GoodsSpecSelectPop : BasePopupWindow {
    private var mOnClickCallBack: SurePop.OnClickCallBack? = null
    private var mTvCancel: TextView? = null
    private var mTvSure: TextView? = null
    private var imvClose: ImageView? = null

    constructor(context: Context?) : super(context)

    constructor(fragment: Fragment?) : super(fragment)

    constructor(dialog: Dialog?) : super(dialog)

    /**
     * The init block runs in every secondary constructor after super, so each host type gets this
     * layout.
     */
    init {
        setContentView(createPopupById(R.layout.pop_goods_spec))
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    /**
     * findViewById returns null for an id the layout lacks, and the safe calls then skip wiring
     * that listener.
     */
    override fun onViewCreated(contentView: View) {
        mTvCancel = contentView.findViewById(R.id.tv_news_delete_cancel)
        mTvSure = contentView.findViewById(R.id.tv_news_delete_sure)
        imvClose = contentView.findViewById(R.id.imv_close)

        mTvCancel?.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        // Dismissal comes before the callback, so onSure runs while the popup is already closing.
        mTvSure?.setOnClickListener(View.OnClickListener {
            dismiss()
            mOnClickCallBack?.onSure()
        })
        imvClose?.setOnClickListener {
            this@GoodsSpecSelectPop.dismiss()
        }
    }
}
