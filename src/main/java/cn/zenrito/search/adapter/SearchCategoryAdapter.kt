/*
 * Binds goods search results. The name, cover, price and sales count go to fixed views, and the
 * goods' tag list is shown as chips in a TagFlowLayout. Every bind builds a new TagAdapter over
 * the bound item's own tagList and sets it on the row's layout, so the chips follow the item just
 * bound.
 */
package cn.zenrito.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.search.R
import cn.zenrito.search.presenter.model.GoodsListModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class SearchCategoryAdapter(context: Context) : BaseAdapter<GoodsListModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_search_mall_category
    }

    override fun onBindItem(holder: BaseViewHolder, item: GoodsListModel.DataBean, positon: Int) {
        holder.setText(R.id.tv_search_goods_name, item.name)
        holder.setImageUrl(R.id.imv_search_promote_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        // Formats the price through NumberUtils, asking for two decimal places.
        holder.setText(R.id.tv_search_goods_price, NumberUtils.priceToKeepZerosStandard(item.price, 2, false))
        // Puts a fixed label in front of the raw salesCount.
        holder.setText(R.id.tv_search_sold_num, "已售" + item.salesCount)

        var tagList = item.tagList

        // A new adapter is built per bind, so tags from one item are not carried into the next
        // item shown in the same row.
        val tagAdapter: TagAdapter<GoodsListModel.DataBean.TagListBean> = object : TagAdapter<GoodsListModel.DataBean.TagListBean>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, his: GoodsListModel.DataBean.TagListBean): View {
                // The root of item_tag_lable must be a CheckBox, or this cast throws
                // ClassCastException when a row is bound.
                val tv: CheckBox = LayoutInflater.from(mContext).inflate(R.layout.item_tag_lable, parent, false) as CheckBox
                tv.setText(his.name)
                return tv
            }
        }
        (holder.getView<View>(R.id.tfl_select_lable) as TagFlowLayout).setAdapter(tagAdapter)


    }
}
