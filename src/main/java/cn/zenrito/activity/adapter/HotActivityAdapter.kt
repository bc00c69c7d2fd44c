/*
 * Shows each HotActivityModel in one item_hot_activity row, with its name as the title text and
 * its cover URL loaded into the image view.
 */
package cn.zenrito.activity.adapter

import android.content.Context
import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R

/**
 *
 * 描述：热门活动RecyclerView适配器
 */
class HotActivityAdapter(context: Context) : BaseAdapter<HotActivityModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_hot_activity
    }

    override fun onBindItem(holder: BaseViewHolder, item: HotActivityModel, positon: Int) {
        holder.setText(R.id.tv_hot_title, item.name)
        // ic_store_def is passed to the holder as the default image for this cover.
        holder.setImageUrl(R.id.imv_hot_cover, item.coverUrl, R.drawable.ic_store_def)

    }

}
