/*
 * Lists payment method names with single-choice checkboxes. The icon is chosen by position, with
 * 0, 1 and 2 getting the alipay, wechat and wallet drawables, so the list order must follow that.
 */
package cn.zenrito.shoppingcart.adapter

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shoppingcart.R

class PaymentMethodAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    /**
     * The value -1 means nothing is chosen yet; only a tap on a row or its checkbox changes it,
     * and callers can read it.
     */
    var selectMethod = -1
        private set

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_order_payment_method
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_order_payment_name, item)
        if (positon == 0) {
            holder.setImageResource(R.id.imv_order_payment_icon, R.drawable.ic_order_alipay)
        } else if (positon == 1) {
            holder.setImageResource(R.id.imv_order_payment_icon, R.drawable.ic_order_wechat)
        } else if (positon == 2) {
            holder.setImageResource(R.id.imv_order_payment_icon, R.drawable.ic_order_wallet)
        }
        holder.setChecked(R.id.cb_order_payment_method, selectMethod == positon)
        val llPaymentMethod = holder.getView(R.id.ll_payment_method) as LinearLayout
        // Tapping the row or the checkbox sets the choice and rebinds every row. For example,
        // choosing 2 after 1 leaves only row 2 checked.
        llPaymentMethod.setOnClickListener {
            selectMethod = positon
            notifyDataSetChanged()
        }

        val  cbOrderPaymentMethod = holder.getView(R.id. cb_order_payment_method) as CheckBox
        cbOrderPaymentMethod .setOnClickListener {
            selectMethod = positon
            notifyDataSetChanged()
        }
    }


}
