/*
 * Lets the user pick an order-cancel reason from a string-array resource and set a switch, then
 * reports both. onViewCreated fills the list and records the tapped position in the adapter's
 * selectIndex. The comment button then reads selectIndex. A value of -1 shows a centered toast and
 * leaves the popup open. Any other value dismisses the popup and passes the reason string and the
 * switch state to the listener set through initListener. The popup slides in from the bottom and
 * scales away on dismiss.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.CancleOrderReasonAdapter

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class CancleOrderReasonPop : BasePopup {

    constructor(context: Context) : super(context)

    constructor(fragmentOrActivity: Fragment) : super(fragmentOrActivity)

    constructor(dialog: Dialog) : super(dialog)

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM).toDismiss()
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_cancle_order_reason)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Inside run the receiver is the RecyclerView, so the popup's members are reached through
        // this@CancleOrderReasonPop.
        findViewById<RecyclerView>(R.id.rv_reason_list).run {
            layoutManager = LinearLayoutManager(this@CancleOrderReasonPop.context, LinearLayoutManager.VERTICAL, false)
            val reasonAdapter = CancleOrderReasonAdapter(this@CancleOrderReasonPop.context)
            adapter = reasonAdapter
            // The order of R.array.order_cancel_reason sets each reason's position, and that
            // position becomes selectIndex.
            var reasonList = this@CancleOrderReasonPop.context.resources.getStringArray(R.array.order_cancel_reason)
            reasonAdapter.setNewList(reasonList.asList())

            reasonAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // The item's position is the key for clickControl, so a tap updates the
                    // selection only when the check returns true.
                    if (clickControl(position)) {
                        reasonAdapter.selectIndex = position
                    }
                }
            })

            // Looked up on the popup, not inside the RecyclerView
            val addSwitch = this@CancleOrderReasonPop.findViewById<Switch>(R.id.swc_add_card)
            this@CancleOrderReasonPop.findViewById<TextView>(R.id.tv_comment).run {
                setOnClickListener {
                    if (clickControl(this)) {
                        val selectIndex = reasonAdapter.selectIndex
                        // A selectIndex of -1 means no reason is selected; the return leaves the
                        // click handler and keeps the popup open.
                        if (selectIndex == -1) {
                            ToastHelper.showCenter("请先选择取消原因")
                            return@setOnClickListener
                        }
                        // The popup dismisses first and then reports the reason; with no listener
                        // registered, nothing is reported.
                        dismiss()
                        // The switch is read at click time, so its current state goes out with the
                        // reason at selectIndex.
                        mOnCommentListener?.cancelComment(reasonAdapter.getMListItem(selectIndex), addSwitch.isChecked)


                    }
                }

            }
            // This lookup uses the contentView parameter rather than the popup, and close is gated
            // by clickControl on the icon's id.
            val imvClose = contentView.findViewById<ImageView>(R.id.imv_close)
            imvClose.setOnClickListener {
                if (clickControl(imvClose)) {
                    dismiss()
                }
            }
        }


    }

    /**
     * Stays null until initListener is called; until then a confirmed reason only dismisses the
     * popup.
     */
    private var mOnCommentListener: OnCommentListener? = null

    fun initListener(listener: OnCommentListener) {
        this.mOnCommentListener = listener
    }

    interface OnCommentListener {
        fun cancelComment(reason: String, isAddCard: Boolean)
    }
}
