/*
 * A tip popup whose only wired control is tv_define. Tapping it calls the registered
 * DefineListener and then dismisses the popup.
 */
package cn.zenrito.main.pop

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.zenrito.main.R
import cn.zenrito.views.popwindow.BasePopup

class PushArticleTipPop(activity: Activity) : BasePopup(activity) {

    private var mDefineListener: DefineListener? = null

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_push_article_tip)
    }

    override fun onViewCreated(contentView: View) {
        val tv_define = contentView.findViewById<TextView>(R.id.tv_define)
        // The listener runs before dismiss. If no listener has been set, the popup still closes.
        tv_define.setOnClickListener {
            mDefineListener?.defineListener()
            dismiss()
        }

    }

    fun setDefineListener(defineListener: DefineListener) {
        this.mDefineListener = defineListener
    }

    interface DefineListener {
        fun defineListener()
    }
}
