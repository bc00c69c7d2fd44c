/*
 * Shows each string as an image URL in a goods-content row. While it loads, the row shows the
 * cl_cccccc color resource as a placeholder.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R

class GoodsContentImgAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_goods_content_img
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setImageUrl(R.id.imv_goods_content, item, R.color.cl_cccccc)

    }

}
