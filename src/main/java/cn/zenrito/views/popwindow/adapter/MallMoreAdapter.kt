/*
 * Binds mall menu rows. The label comes from the item string, while the icon is picked from a
 * fixed table by position. The list passed in must be in the same order as that table, or labels
 * and icons will not match.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.views.R

class MallMoreAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int) = R.layout.item_mall_more

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_more_name,item)
        // Icons exist for positions 0 to 5 only. A seventh item gets its text, but this method
        // sets no image on it.
        when(positon){
            0->{
                holder.setImageResource(R.id.imv_more_head,R.drawable.ic_mall_more_cart)
            }
            1->{
                holder.setImageResource(R.id.imv_more_head,R.drawable.ic_mall_more_order)
            }
            2->{
                holder.setImageResource(R.id.imv_more_head,R.drawable.ic_mall_more_card)
            }
            3->{
                holder.setImageResource(R.id.imv_more_head,R.drawable.ic_mall_more_address)
            }
            4->{
                holder.setImageResource(R.id.imv_more_head,R.drawable.ic_mall_more_type)
            }
            5->{
                holder.setImageResource(R.id.imv_more_head,R.drawable.ic_mall_more_distribution)
            }
        }
    }
}
