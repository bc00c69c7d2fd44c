/*
 * Renders the category sidebar. The row at selectIndex gets highlighted text and a white
 * background, and the rows just above and below it get rounded-corner drawables.
 */
package cn.zenrito.mall.category.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.home.presenter.model.TagsModel

class CategoryAdapter(context: Context, select: Int) :
    BaseAdapter<TagsModel, BaseViewHolder>(context) {

    private var selectIndex = 0

    init {
        selectIndex = select
    }

    /**
     * Every row is rebound because both the old and the new selected rows, along with their
     * neighbours, change appearance.
     */
    public fun setSelectIndex(select: Int) {
        this.selectIndex = select
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_category_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: TagsModel, positon: Int) {
        holder.setText(R.id.tv_category_title, item.name)
        holder.setTextColor(
            R.id.tv_category_title,
            ContextCompat.getColor(mContext, if (positon == selectIndex) R.color.cl_88c1a9 else R.color.cl_666666)
        )
        holder.setImageResource(
            R.id.imv_category_head,
            if (positon == 0) R.drawable.ic_recommended_category else R.drawable.ic_other_category
        )
        holder.setBackgroundRes(
            R.id.ll_category_item,
            when (positon) {
                selectIndex -> R.color.cl_ffffff
                selectIndex - 1 -> R.drawable.shape_f5f5f5_bottomright_rad8
                selectIndex + 1 -> R.drawable.shape_f5f5f5_top_rad8
                else -> R.color.cl_f5f5f5
            }
        )
    }
}
