/*
 * Offers a vertical list of reasons read from the order_return_reason string array in a popup that
 * slides up from the bottom. Tapping a row records it as the adapter's selection, sends that row's
 * text to the OnCommentListener and closes; the close icon only dismisses. The listener is read at
 * tap time, so initListener may be called after showing.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.CancleOrderReasonAdapter

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class ReasonListChoicePop:BasePopup {
    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)
    constructor(dialog: Dialog) : super(dialog)

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM).toDismiss()
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_reason_list_choice)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rvReasonList = findViewById(R.id.rv_reason_list) as RecyclerView
        rvReasonList.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        val reasonAdapter = CancleOrderReasonAdapter(context)
        rvReasonList.adapter = reasonAdapter
        // The array order fixes positions: the first string is position 0, and that string is what
        // cancelComment receives when row 0 is tapped.
        val list = context.resources.getStringArray(R.array.order_return_reason)
        reasonAdapter.setNewList(list.asList())
        reasonAdapter.setItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*,*>?, view: View, position: Int) {
                if(clickControl(position)){
                    // selectIndex is set before the callback and dismiss, so the adapter holds the
                    // choice even though the popup closes right after.
                    reasonAdapter.selectIndex = position
                    // Unlike the other popups here, the listener is called before dismiss.
                    mOnCommentListener?.cancelComment(reasonAdapter.getMListItem(position) as String)
                    dismiss()
                }
            }
        })

        val imvClose = contentView.findViewById(R.id.imv_close) as ImageView
        imvClose.setOnClickListener {
            if (clickControl(imvClose)) {
                dismiss()
            }
        }
    }
    private var mOnCommentListener: OnCommentListener? = null
    fun initListener(listener: OnCommentListener) {
        mOnCommentListener = listener
    }
    public interface OnCommentListener {
        fun cancelComment(reason:String)
    }
}
