/*
 * Binds course entries to item_my_course rows in a list that can switch into a selection mode.
 * Each row shows the cover, the title parsed as HTML, the price or a free label, the duration, the
 * purchase count and the author.
 */
package cn.zenrito.mine.myvideo.adapter

import android.content.Context
import android.text.Html
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mine.R
import cn.zenrito.mine.myvideo.presenter.model.ClassDetialModel

class CourseAdapter(context: Context) : BaseAdapter<ClassDetialModel.DataBean, BaseViewHolder>(context) {

    /**
     * Changing the flag rebinds every row, so all checkboxes follow the new edit state at once.
     */
    var isEdit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_my_course
    }


    override fun onBindItem(holder: BaseViewHolder, item: ClassDetialModel.DataBean, positon: Int) {
        holder.setGone(R.id.cb_checkbox, isEdit)
        // The checked state is read from item.isSelect, so selection lives on the data bean and
        // survives rebinding.
        holder.setChecked(R.id.cb_checkbox,item.isSelect )
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, Html.fromHtml( item.name))
        // A price of zero or below shows 免费; a positive price is formatted by NumberUtils with 2
        // passed as its second argument.
        holder.setText(R.id.tv_price, if (item.price<=0) "免费" else NumberUtils.priceToKeepZerosStandard(item.price,2,false))
        holder.setText(R.id.tv_video_length, DateUtils.secondsToFormat(item.duration))
        holder.setText(R.id.imv_people_num, item.salesCount.toString() + "人购买")
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)
    }
}
