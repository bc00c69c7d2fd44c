/*
 * Binds each ContentTypeModel to an item_content_type row by showing only its name. ContentTypePop
 * fills this adapter and reads the tapped item back from it.
 */
package cn.zenrito.main.pop

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.main.R

class ContentTypePopAdapter(context: Context) :
    BaseAdapter<ContentTypeModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_content_type
    }

    override fun onBindItem(holder: BaseViewHolder, item: ContentTypeModel, positon: Int) {
        holder.setText(R.id.tv_type_name, item.name)
    }
}
