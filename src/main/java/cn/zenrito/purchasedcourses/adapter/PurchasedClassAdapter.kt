/*
 * Binds purchased-course rows, with an edit flag that every row reads to set its checkbox and a
 * per-item selection shown as the checked state.
 */
package cn.zenrito.purchasedcourses.adapter

import android.annotation.SuppressLint
import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.home.R
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel

@SuppressLint("SetTextI18n")
class PurchasedClassAdapter(context: Context) :
    BaseAdapter<MyCourseModel.DataBean, BaseViewHolder>(context) {

    private var isEdit: Boolean = false
    /**
     * Toggling edit mode rebinds all rows so each checkbox follows the new flag.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }
    fun isEdit(): Boolean {
        return isEdit
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_purchase_class
    }

    override fun onBindItem(holder: BaseViewHolder, item: MyCourseModel.DataBean, positon: Int) {
        holder.setGone(R.id.cb_checkbox, isEdit)
        holder.setChecked(R.id.cb_checkbox, item.isSelect())
        holder.setImageUrl(R.id.imv_course_pic, item.coverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title, item.name)
        holder.setText(R.id.tv_price, NumberUtils.priceToKeepZerosStandard(item.price, 2, false))
        // The sales count gets a fixed suffix, so 12 is shown as 12人购买.
        holder.setText(R.id.imv_people_num, "${item.salesCount}人购买")
        // Items whose type code is 20 pass true to setGone for both the course-gather and
        // course-set views; every other code passes false.
        holder.setGone(R.id.tv_course_gather, item.type.code == 20)
        holder.setText(R.id.tv_video_length, item.duration)
        holder.setGone(R.id.tv_course_set, item.type.code == 20)
        holder.setImageUrl(R.id.imv_course_head, item.userAvatarUrl, R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name, item.userName)

    }


}
