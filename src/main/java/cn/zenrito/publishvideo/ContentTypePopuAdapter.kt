/*
 * Binds each ContentTypeModel to the item_content_type row, showing only its name in tv_type_name.
 * All items share one layout, whatever the view type.
 */
package cn.zenrito.publishvideo

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.shortvideo.R

class ContentTypePopuAdapter(context: Context) :
    BaseAdapter<ContentTypeModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_content_type
    }

    override fun onBindItem(holder: BaseViewHolder, item: ContentTypeModel, positon: Int) {
        holder.setText(R.id.tv_type_name, item.name)
    }
}
