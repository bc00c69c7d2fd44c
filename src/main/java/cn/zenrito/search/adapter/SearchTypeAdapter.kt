/*
 * Shows plain strings as search-type labels. Every third position gets a transparent background
 * and the rest get a bordered drawable.
 */
package cn.zenrito.search.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.search.R

class SearchTypeAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_search_type
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_search_type_name, item)
        holder.setBackgroundRes(
            R.id.tv_search_type_name,
            if (positon == 0 || positon % 3 == 0) R.color.transparent
            else R.drawable.shape_bg_fafafa_lift_lins_cecece
        )
    }
}
