/*
 * Builds a two-option payment bottom sheet from the views module layout; the constructor sets the
 * layout and wires the views. Choosing WeChat Pay or Alipay dismisses the sheet before calling the
 * listener, while cancel only dismisses.
 */
package cn.zenrito.views.popwindow

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import cn.zenrito.views.R

import com.google.android.material.bottomsheet.BottomSheetDialog

class PayTypePop:BottomSheetDialog{
    constructor(context: Context) : super(context){
        setContentView(R.layout.pop_pay_way_select)
        onViewCreated()
    }

    /**
     * Null until setOnClickListener is called; option taps before that only dismiss.
     */
    private var onClickListener : OnClickListener?= null
    fun setOnClickListener(listener: OnClickListener){
        this.onClickListener = listener
    }

    fun onViewCreated() {
        val tvCancel = findViewById(R.id.tv_cancel) as TextView?
        tvCancel?.setOnClickListener { dismiss() }
        val llWechatPay = findViewById(R.id.ll_wechat_pay) as LinearLayout?
        llWechatPay?.setOnClickListener { dismiss();onClickListener?.wechatPay() }
        val llAliPay = findViewById(R.id.ll_alipay) as LinearLayout?
        llAliPay?.setOnClickListener { dismiss();onClickListener?.alipay() }

    }


    public interface OnClickListener{
        fun wechatPay()
        fun alipay()
    }
}
