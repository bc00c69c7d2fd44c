/*
 * Shows a single-choice list of payment methods. The row at index 0 gets the Alipay icon and every
 * later row gets the WeChat icon.
 */
package cn.zenrito.balance.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shoppingcart.R

class PaymentMethodAdapter(context: Context) :
    BaseAdapter<String, BaseViewHolder>(context) {
    /**
     * -1 matches no position, so no row is checked until setSelectIndex is called.
     */
    private var selectIndex = -1
    fun setSelectIndex(index: Int) {
        selectIndex = index
        // Rebinds all rows so the previously checked row is cleared.
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setImageResource(
            R.id.imv_payment_method,
            if (positon == 0) R.drawable.ic_alipay
            else R.drawable.ic_wechat
        )
        holder.setText(R.id.tv_payment_method, item)
        holder.setChecked(R.id.cb_select_mathod, positon == selectIndex)
    }

    override fun onBindLayout(viewType: Int) =
        R.layout.item_payment_method
}
