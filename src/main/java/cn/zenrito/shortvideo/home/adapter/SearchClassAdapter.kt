/*
 * Binds one search-result class entry to the item_search_class row: cover image, title, price
 * text, author avatar and name, plus two flags that toggle side labels. Missing images fall back
 * to the given default drawables.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.search.R
import cn.zenrito.search.presenter.model.ClassDetialModel

class SearchClassAdapter constructor(context: Context) :
    BaseAdapter<ClassDetialModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_search_class
    }

    override fun onBindItem(holder: BaseViewHolder, item: ClassDetialModel.DataBean, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, imgDef = R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.name)
        // Any price of zero or below shows the fixed free label instead of a number; a positive
        // price is formatted by NumberUtils with the arguments 2 and false.
        val price = if (item.price <= 0) {
            "免费"
        } else {
            NumberUtils.priceToKeepZerosStandard(item.price, 2, false)
        }
        holder.setText(R.id.tv_class_price, price)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, imgDef = R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
        holder.setGone(R.id.tv_course_gather, item.type.code == 20)
        holder.setGone(R.id.tv_isbuy, item.isBuy)
    }
}
