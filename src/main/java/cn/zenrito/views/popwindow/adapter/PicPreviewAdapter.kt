/*
 * Loads each item as an image source through GlideUtils.loadDefCropUrl into the row's imv_detial
 * view, with ic_store_def as the default drawable.
 */
package cn.zenrito.views.popwindow.adapter

import android.content.Context
import android.widget.ImageView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.R

class PicPreviewAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int) = R.layout.item_pic_preview

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        // The !! throws if item_pic_preview has no imv_detial view.
        GlideUtils.loadDefCropUrl(holder.getView<ImageView>(R.id.imv_detial)!!,item,R.drawable.ic_store_def)
    }
}
