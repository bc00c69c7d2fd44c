/*
 * Binds a subcategory into an item_category_level cell, showing an image loaded from picUrl with a
 * default drawable as fallback, plus the name. CategoryLevelAdapter uses it for its three-column
 * grid.
 */
package cn.zenrito.mall.category.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.home.presenter.model.TagsModel

class CategoryListAdapter(context: Context) :
    BaseAdapter<TagsModel, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_category_level
    }

    override fun onBindItem(holder: BaseViewHolder, item: TagsModel, positon: Int) {
        holder.setImageUrl(
            R.id.imv_category_head,
            item.picUrl,
            R.drawable.ic_doctor_def_head
        )
        holder.setText(R.id.tv_category_title, item.name)

    }

}
