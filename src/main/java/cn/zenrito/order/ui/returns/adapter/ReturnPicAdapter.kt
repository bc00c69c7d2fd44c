/*
 * Shows picture tiles: a non-empty string is loaded as an image URL, while an empty string marks
 * the add-picture slot; the two views get opposite setGone flags, so each row takes exactly one
 * form.
 */
package cn.zenrito.order.ui.returns.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.order.R

class ReturnPicAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_pic
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        if (item.isNotEmpty()) {
            holder.setImageUrl(R.id.imv_pic, item, R.drawable.ic_store_def)
        }
        holder.setGone(R.id.imv_pic, item.isNotEmpty())
        holder.setGone(R.id.ll_add_pic, item.isEmpty())
        holder.addOnClickListener(R.id.ll_add_pic)
    }

}
