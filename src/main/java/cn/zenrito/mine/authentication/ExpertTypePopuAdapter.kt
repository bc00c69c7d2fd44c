/*
 * Binds each category tag to the item_expert_type row by putting its name in tv_type_name. List
 * storage and click dispatch are inherited from BaseAdapter.
 */
package cn.zenrito.mine.authentication

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.home.presenter.model.CmsCategoryModel as TagsModel

class ExpertTypePopuAdapter(context: Context) :
    BaseAdapter<TagsModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_expert_type
    }

    override fun onBindItem(holder: BaseViewHolder, item: TagsModel, positon: Int) {
        holder.setText(R.id.tv_type_name, item.name)

    }


}
