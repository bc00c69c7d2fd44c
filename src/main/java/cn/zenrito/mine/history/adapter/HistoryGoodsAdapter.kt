/*
 * Binds one goods history row with the same edit pattern as the course list: an isEdit flag for
 * the whole adapter and a tick per item from isSelect. Unlike the course row, the price is always
 * formatted, with no special text for zero, and tags inflate item_tag_lable.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mine.R
import cn.zenrito.mine.history.presenter.model.HistoryGoodsModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

/**
 * 历史记录商品
 */
class HistoryGoodsAdapter(context: Context) :
    BaseAdapter<HistoryGoodsModel.DataBean, BaseViewHolder>(context) {


    /**
     * Its setter rebinds every row, so all checkboxes switch together when edit mode toggles.
     */
    var isEdit = false
        set(isEdit) {
            field = isEdit
            notifyDataSetChanged()
        }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_history_mall
    }

    override fun onBindItem(holder: BaseViewHolder, item: HistoryGoodsModel.DataBean, positon: Int) {
        holder.setGone(R.id.cb_checkbox, isEdit)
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
        // A price of zero is also formatted through priceToKeepZerosStandard instead of being
        // replaced by a label.
        holder.setText(
            R.id.tv_goods_price,
            NumberUtils.priceToKeepZerosStandard(item.price, 2, false)
        )


        with(holder.getView<TagFlowLayout>(R.id.tfl_select_lable)) {
            // The tag adapter is replaced on every bind. Each tag inflates item_tag_lable, whose
            // root must be a TextView for the cast to hold.
            adapter = object : TagAdapter<HistoryGoodsModel.DataBean.TagListBean>(item.tagList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    his: HistoryGoodsModel.DataBean.TagListBean
                ): View {
                    val tvLable = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_tag_lable,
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
