/*
 * Builds a bottom sheet offering WeChat Pay, Alipay and wallet options, wiring each option view in
 * the constructor right after the layout is set. Every option dismisses the sheet first and then
 * calls the matching listener method; cancel only dismisses.
 */
package cn.zenrito.views.popwindow

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import cn.zenrito.order.R

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The layout and ids come from cn.zenrito.order.R, not the views module.
 */
class PayTypeOrderPop : BottomSheetDialog {
    constructor(context: Context) : super(context) {
        setContentView(R.layout.pop_order_pay_way_select)
        onViewCreated()
    }

    /**
     * Read at click time, so a listener set after construction still receives the click; with none
     * set, options just dismiss.
     */
    private var onClickListener: OnClickListener? = null
    fun setOnClickListener(listener: OnClickListener) {
        this.onClickListener = listener
    }

    fun onViewCreated() {
        val tvCancel = findViewById(R.id.tv_cancel) as TextView?
        tvCancel?.setOnClickListener { dismiss() }
        val llWechatPay = findViewById(R.id.ll_wechat_pay) as LinearLayout?
        llWechatPay?.setOnClickListener { dismiss();onClickListener?.wechatPay() }
        val llAliPay = findViewById(R.id.ll_alipay) as LinearLayout?
        llAliPay?.setOnClickListener { dismiss();onClickListener?.alipay() }
        val layoutWallet = findViewById(R.id.ll_wallet) as LinearLayout?
        layoutWallet?.setOnClickListener { dismiss();onClickListener?.walletPay() }

    }


    interface OnClickListener {
        fun wechatPay()
        fun alipay()
        fun walletPay()
    }
}
