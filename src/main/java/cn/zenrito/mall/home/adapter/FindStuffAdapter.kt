/*
 * Binds MallDynamicModel items to item_find_stuff rows, showing the name and banner image, with
 * extra left margin on the first row only.
 */
package cn.zenrito.mall.home.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.home.presenter.model.MallDynamicModel

class FindStuffAdapter (context: Context) : BaseAdapter<MallDynamicModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_find_stuff
    /**
     * Position 0 gets qb_px_15 of left margin and every other position gets qb_px_0. The zero is
     * set explicitly because a recycled holder may still carry the first row's margin. The cast
     * holds only while ll_find_item is the row's root inside the RecyclerView.
     */
    override fun onBindItem(holder: BaseViewHolder, item: MallDynamicModel, positon: Int) {
        ((holder.getView(R.id.ll_find_item) as LinearLayout).layoutParams as RecyclerView.LayoutParams).leftMargin =
            mContext.resources.getDimensionPixelSize(if (positon == 0) R.dimen.qb_px_15 else R.dimen.qb_px_0)
        holder.setText(R.id.tv_stuff_name, item.name)
        holder.setImageUrl(R.id.imv_stuff, item.bannerUrl,R.drawable.ic_doctor_def_head)
    }

}
