/*
 * Shows cancel reasons as strings with a checkbox icon, and only the row at selectIndex is
 * checked.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.views.R

class CancleOrderReasonAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    /**
     * -1 matches no position, since positions start at 0, so every row shows unchecked until a
     * caller assigns an index.
     */
    var selectIndex = -1
        set(value) {
            field = value
            // Rebinding all rows unchecks the row that was selected before, not only the new one.
            notifyDataSetChanged()
        }
    override fun onBindLayout(viewType: Int) = R.layout.item_cancle_order_reason

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.rv_reason_name,item)
        holder.setImageResource(R.id.imv_select,if (selectIndex==positon)R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off)
    }
}
