/*
 * Shows a chat input popup that focuses its text field and raises the soft keyboard half a second
 * after the view is built. When the send view is tapped, it hands a trimmed, non-empty message to
 * the registered listener. The field is cleared and the popup dismissed before the listener runs.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.zenrito.views.R

class LiveChatPop : BasePopup {
    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)
    constructor(dialog: Dialog) : super(dialog)

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_live_chat)
    }

    private var edtChat: EditText? = null

    interface OnClickListener{
        fun chatMsg(msg:String)
    }

    private var onClickListener: OnClickListener? = null

    fun initOnClickListener(listener: OnClickListener) {
        this.onClickListener = listener
    }

    override fun onViewCreated(contentView: View) {

        // The field must be looked up before shouKeybord, which posts its work on this view; with
        // no field the post is skipped.
        edtChat = findViewById(R.id.edt_video_leave) as EditText?
        shouKeybord()


        val tvUpdate: TextView? = findViewById(R.id.tv_leave_update) as TextView?
        tvUpdate?.setOnClickListener {

            val txt = edtChat?.text.toString().trim()
            if(txt.isEmpty()){
                return@setOnClickListener
            }
            edtChat?.setText("")
            dismiss()

            onClickListener?.chatMsg(txt)
        }
    }

    fun shouKeybord(){
        edtChat?.postDelayed({
            edtChat?.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edtChat, 0)
        }, 500)
    }
}
