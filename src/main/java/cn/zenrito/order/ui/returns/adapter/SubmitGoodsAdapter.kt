/*
 * Binds the items of an OrderDetialModel to rows of item_submit_return and writes what the user
 * types back into each item. Each row's picture strip gets a fresh ReturnPicAdapter fed with that
 * item's desPics list. A click on the strip's add view is forwarded, with the row's position,
 * through the listener set by initListener.
 */
package cn.zenrito.order.ui.returns.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.order.R
import cn.zenrito.order.presenter.model.OrderDetialModel

/**
 * The goods of an after-sale request: each row takes the user's description of the problem and
 * shows its pictures, whose add slot (an empty entry) asks the fragment for a picture.
 */
class SubmitGoodsAdapter(context: Context) : BaseAdapter<OrderDetialModel.ItemsBean, BaseViewHolder>(context) {

    /**
     * Null until initListener runs; the safe call drops add clicks made before that.
     */
    private var mListener: OnItemViewClickListener? = null

    fun initListener(listener: OnItemViewClickListener) {
        mListener = listener
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_submit_return
    }

    override fun onBindItem(holder: BaseViewHolder, item: OrderDetialModel.ItemsBean, positon: Int) {
        // Each row keeps its own text watcher, bound to this item.
        holder.setIsRecyclable(false)
        holder.setImageUrl(R.id.imv_goods_head, item.coverUrl, R.drawable.ic_store_def)
        holder.setText(R.id.tv_goods_name, item.name)
        holder.setText(R.id.tv_goods_num, "x${item.num}")
        holder.setText(R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(item.amount, 2, false))
        holder.setText(R.id.tv_goods_spec, item.specificaName)
        holder.setGone(R.id.tv_goods_spec, item.specificaName.isNotEmpty())

        holder.getView<EditText>(R.id.edt_describe).apply {
            // The text is set before the watcher is added, so restoring item.describe does not
            // fire it. In the other order, the binding would write the old value back already
            // trimmed.
            setText(item.describe)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable stores ""; text "  cracked " is stored as "cracked".
                    item.describe = s?.toString()?.trim() ?: ""
                }
            })
        }

        val rvPic = holder.getView<RecyclerView>(R.id.rv_pic)
        rvPic.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter is built on each bind. It receives the item's own desPics list, which is
        // empty when the item had none.
        val picAdapter = ReturnPicAdapter(mContext)
        rvPic.adapter = picAdapter
        picAdapter.setNewList(item.desPics)
        picAdapter.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.ll_add_pic && clickControl(view)) {
                    // Passes the outer row's position, not the picture's position inside rv_pic,
                    // so the receiver knows which item gets the picture.
                    mListener?.addPic(positon)
                }
            }
        })
    }

    interface OnItemViewClickListener {
        fun addPic(positon: Int)
    }
}
