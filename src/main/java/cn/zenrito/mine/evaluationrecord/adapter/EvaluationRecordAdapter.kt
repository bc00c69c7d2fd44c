/*
 * Binds each comment record to one list row. The row shows a cover image, the goods name, the
 * comment text, a star rating set from the stored score, and a delete button whose taps are
 * forwarded as child clicks.
 */
package cn.zenrito.mine.evaluationrecord.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.evaluationrecord.presenter.model.EvaluationRecordModel
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class EvaluationRecordAdapter(context: Context) :
    BaseAdapter<EvaluationRecordModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_evaluation_record
    }

    override fun onBindItem(holder: BaseViewHolder, item: EvaluationRecordModel.DataBean, positon: Int) {
        holder.setImageUrl(R.id.imv_material_des, item.goodsCoverUrl, R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_goods_name, item.goodsName)
        holder.setText(R.id.tv_evaluation_des, item.content)
        val ratingBar = holder.getView(R.id.rb_delivery_service) as MaterialRatingBar
        // Clearing the old listener first stops the rating assignment below from firing a listener
        // left on a recycled row by its earlier item.
        ratingBar.setOnRatingChangeListener(null)
        ratingBar.rating = item.score.toFloat()
        // Read-only rating: any user change is reset to the stored score
        ratingBar.setOnRatingChangeListener { _, _ -> ratingBar.rating = item.score.toFloat() }
        holder.addOnClickListener(R.id.imv_delete)
    }
}
