/*
 * Shows each payment method's name beside an icon chosen only by its position: row 0 gets the
 * Alipay icon and every later row the WeChat icon. The list order must match that.
 */
package cn.zenrito.mine.wallet.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class PaymentMethodAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_payment_method
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setImageResource(R.id.imv_payment_method, if (positon == 0) R.drawable.ic_alipay else R.drawable.ic_wechat)
        holder.setText(R.id.tv_payment_method, item)
    }
}
