/*
 * Binds GoodsListModel.DataBean items into item_mall_category rows: name, cover image, formatted
 * price, a flow of tag labels and an add-to-cart button.
 */
package cn.zenrito.mall.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.search.presenter.model.GoodsListModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

class MallCategoryAdapter (context: Context) : BaseAdapter<GoodsListModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_mall_category
    override fun onBindItem(holder: BaseViewHolder, item: GoodsListModel.DataBean, positon: Int) {
        holder.setText(R.id.tv_goods_name,item.name)
        holder.setImageUrl(R.id.imv_promote_pic,item.coverUrl,R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_goods_price,NumberUtils.priceToKeepZerosStandard(item.price,2,false))
        // A fresh TagAdapter over item.tagList is built on every bind, so a recycled row shows
        // only the current item's tags.
        val adapter= object :TagAdapter<GoodsListModel.DataBean.TagListBean>(item.tagList){
            override fun getView(
                parent: FlowLayout,
                position: Int,
                his: GoodsListModel.DataBean.TagListBean
            ): View {
                // Each tag is a CheckBox inflated from item_tag_lable, so that layout's root must
                // be a CheckBox or the cast fails.
                return (LayoutInflater.from(mContext).inflate(R.layout.item_tag_lable,parent,false) as CheckBox).apply {
                    this.text=his.name
                }
            }
        }
        (holder.getView(R.id.tfl_select_lable) as TagFlowLayout).adapter=adapter
        // Clicks on imv_add_cart go through the adapter's child click handling instead of the row
        // click.
        holder.addOnClickListener(R.id.imv_add_cart)
    }
}
