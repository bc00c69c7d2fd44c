/*
 * Binds each hot activity model to the item_activity row. The name becomes the title, and the
 * cover URL is loaded into the image, with the store placeholder drawable as the fallback.
 */
package cn.zenrito.search.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.search.R
import cn.zenrito.activity.model.HotActivityModel

class HotActivityAdapter(context: Context) : BaseAdapter<HotActivityModel, BaseViewHolder>(context) {

    override fun onBindItem(holder: BaseViewHolder, item: HotActivityModel, positon: Int) {
        holder.setText(R.id.tv_hot_title, item.name)
        holder.setImageUrl(R.id.imv_hot_cover, item.coverUrl, R.drawable.ic_store_def)
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_activity
    }
}
