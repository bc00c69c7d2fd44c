/*
 * Binds each category model to an item_create_live_type row that shows only its name; click
 * handling comes from BaseAdapter and is set by the popup.
 */
package cn.zenrito.live.createlive.popu

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.live.R
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

class CreateLiveTypePopuAdapter(context: Context) :
    BaseAdapter<LiveCmsCategoryModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_create_live_type
    override fun onBindItem(holder: BaseViewHolder, item: LiveCmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_type_name, item.name)
    }
}
