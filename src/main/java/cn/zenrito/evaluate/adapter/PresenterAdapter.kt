/*
 * Renders each goods line of the order review and writes the user's edits straight back into that
 * line's ItemsBean. Listeners attached on every bind carry rating changes, text edits and the
 * anonymous checkbox into model state. The photos and videos already on the item are merged into
 * one horizontal list shown by a nested EvaVideoAdapter. The add-photo and add-video buttons are
 * registered as child clicks, so the host handles the uploads.
 */
package cn.zenrito.evaluate.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.evaluate.presenter.model.MediaModel
import cn.zenrito.evaluate.presenter.model.OrderInfoModel
import cn.zenrito.order.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * One goods line of the order being reviewed: its rating, text and the photos and videos uploaded
 * for it (the add buttons go to the fragment as child clicks). The anonymous box is one for the
 * whole review.
 */
class PresenterAdapter(context: Context) : BaseAdapter<OrderInfoModel.ItemsBean, BaseViewHolder>(context) {

    /**
     * Shared by all rows: each row's checkbox is set from this value on bind and writes back to it
     * when toggled, so a toggle in one row shows in every row bound afterwards.
     */
    var anonymous: Boolean = false

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_presenter
    }

    override fun onBindItem(holder: BaseViewHolder, item: OrderInfoModel.ItemsBean, positon: Int) {
        // Each row keeps its own listeners, bound to this item.
        holder.setIsRecyclable(false)
        holder.setImageUrl(R.id.imv_goods_head, item.coverUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_goods_name, item.name)
        holder.setText(R.id.tv_goods_spec, item.specificaName)
        holder.addOnClickListener(R.id.ll_add_pic)
        holder.addOnClickListener(R.id.ll_add_video)

        holder.getView<MaterialRatingBar>(R.id.rb_outer_packaging).apply {
            rating = item.score.toFloat()
            // The bar's float rating is truncated to an int, so 3.5 is stored as 3.
            setOnRatingChangeListener { _, rating -> item.score = rating.toInt() }
        }
        holder.getView<EditText>(R.id.edt_content).apply {
            setText(item.content)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The trimmed text is stored, so typing "  good " leaves content "good". A
                    // null Editable stores an empty string.
                    item.content = s?.toString()?.trim() ?: ""
                }
            })
        }
        holder.getView<CheckBox>(R.id.cb_select_mathod).apply {
            // The old listener is removed before isChecked is set. Restoring the shared value on
            // bind therefore does not fire a change back into it.
            setOnCheckedChangeListener(null)
            isChecked = anonymous
            setOnCheckedChangeListener { _, isChecked -> anonymous = isChecked }
        }

        // Photos (type 1) first, then videos (type 2).
        val medias = ArrayList<MediaModel>()
        // Either list may be null before any upload, and ?. skips a null list, so an item with no
        // uploads yields an empty list.
        item.picList?.forEach { medias.add(MediaModel(1, it)) }
        item.videoList?.forEach { medias.add(MediaModel(2, it)) }
        val rvImageList = holder.getView<RecyclerView>(R.id.rv_image_list)
        // A new layout manager and a new EvaVideoAdapter are created on every bind, and the
        // adapter is then filled with the merged media.
        rvImageList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val mediaAdapter = EvaVideoAdapter(mContext)
        rvImageList.adapter = mediaAdapter
        mediaAdapter.setNewList(medias)
        holder.setGone(R.id.rv_image_list, medias.isNotEmpty())
    }
}
