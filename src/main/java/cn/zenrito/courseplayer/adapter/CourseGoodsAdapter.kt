/*
 * Binds a course's goods entries into rows that show the cover image with a default store image,
 * the goods name, and the price formatted through NumberUtils rather than shown as a raw value.
 */
package cn.zenrito.courseplayer.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.shortvideo.R

class CourseGoodsAdapter(context: Context) : BaseAdapter<ClassDetialModel.GoodsInfo,BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int)= R.layout.item_course_goods

    override fun onBindItem(holder: BaseViewHolder, item: ClassDetialModel.GoodsInfo, positon: Int) {
        holder.setImageUrl(R.id.imv_goods_pic, item.goodsCoverUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_goods_name, item.goodsName)

        holder.setText(R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(item.price, 2, false))
    }
}
