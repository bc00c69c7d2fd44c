/*
 * Binds one course history row: the edit checkbox, cover, title, price, duration, buyer count,
 * author, bought badge and a tag strip. Edit mode is a single flag for the whole adapter. Each
 * row's tick comes from its own item.isSelect.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mine.R
import cn.zenrito.mine.history.presenter.model.HistoryCourseModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

/**
 * 历史记录课程
 */
class HistoryCourseAdapter(context: Context) :
    BaseAdapter<HistoryCourseModel.DataBean, BaseViewHolder>(
        context
    ) {

    /**
     * Its setter calls notifyDataSetChanged, so every visible row rebinds and picks up the new
     * checkbox state at once.
     */
    var isEdit = false
        set(isEdit) {
            field = isEdit
            notifyDataSetChanged()
        }


    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_history_course
    }

    override fun onBindItem(
        holder: BaseViewHolder,
        item: HistoryCourseModel.DataBean,
        positon: Int
    ) {
        holder.setGone(R.id.cb_checkbox, isEdit)
        // The tick is rebuilt from the model on each bind. Selection survives view recycling only
        // because it is stored in item.isSelect.
        holder.setChecked(R.id.cb_checkbox, item.isSelect)
        holder.setImageUrl(
            R.id.imv_course_pic,
            item.coverUrl,
            R.drawable.ic_doctor_def_head
        )
        holder.setText(
            R.id.tv_video_title,
            if (item.name.isNotEmpty()) item.name else item.name
        )

        // A price of zero or below shows 免费. Any positive price is passed to
        // NumberUtils.priceToKeepZerosStandard with the arguments 2 and false.
        holder.setText(
            R.id.tv_price,
            if (item.price <= 0) "免费" else
                NumberUtils.priceToKeepZerosStandard(item.price, 2, false)
        )
        // Whether tv_video_collection is gone depends only on the type code being 20.
        holder.setGone(
            R.id.tv_video_collection,
            if (item.type.code == 20) true else false
        )
        // The duration is handed to DateUtils.secondsToFormat, so it is treated as a count of
        // seconds.
        holder.setText(R.id.tv_video_length, DateUtils.secondsToFormat(item.duration))
        // The count is joined with the suffix 人购买. For example, a salesCount of 12 shows 12人购买.
        holder.setText(R.id.imv_people_num, item.salesCount.toString() + "人购买")
        holder.setImageUrl(
            R.id.imv_course_head,
            item.userAvatarUrl, R.mipmap.ic_launcher
        )
        holder.setText(R.id.tv_course_author_name, item.userName)

        holder.setVisible(R.id.tv_bought, item.isBuy)

        // A new TagAdapter is set on every bind, so the flow layout builds its tag views again
        // from item.tagList each time.
        with(holder.getView<TagFlowLayout>(R.id.tfl_select_lable)) {
            adapter = object : TagAdapter<HistoryCourseModel.DataBean.TagListBean>(item.tagList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    his: HistoryCourseModel.DataBean.TagListBean
                ): View {
                    // The cast requires the root of item_video_lable to be a TextView.
                    val tvLable = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_video_lable,
                            parent,
                            false
                        ) as TextView
                    tvLable.text = his.name
                    return tvLable

                }
            }
        }
    }
}
