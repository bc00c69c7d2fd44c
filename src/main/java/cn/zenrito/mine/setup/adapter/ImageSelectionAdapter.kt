/*
 * Adapter for string items that inflates the image-selection row layout for every view type.
 */
package cn.zenrito.mine.setup.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class ImageSelectionAdapter(context: Context):BaseAdapter<String,BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_image_selection
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
    }

}
