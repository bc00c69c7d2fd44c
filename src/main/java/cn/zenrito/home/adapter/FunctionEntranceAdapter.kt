/*
 * Binds menu entries into rows showing a title and a cover image, with ic_store_def as the
 * fallback. Taps on each row's container go to the single listener set through initListener, but
 * only when clickControl allows them.
 */
package cn.zenrito.home.adapter

import android.content.Context
import android.widget.LinearLayout

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.HomeMenuModel

class FunctionEntranceAdapter(context: Context)
    : BaseAdapter<HomeMenuModel, BaseViewHolder>(context) {

    interface OnItemClickListener {
        fun onItemClick(positon: Int)
    }

    /**
     * Stays null until initListener is called, and the safe call drops any taps made before then.
     */
    private var mItemClickListener: OnItemClickListener? = null

    fun initListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_function_entrance
    }

    override fun onBindItem(holder: BaseViewHolder, item: HomeMenuModel, positon: Int) {
        holder.setText(R.id.tv_function_title, item.name)
        holder.setImageUrl(R.id.imv_function_logo, item.coverUrl, R.drawable.ic_store_def)
        // A new click listener replaces the old one on every bind and captures that bind's
        // position.
        holder.getView<LinearLayout>(R.id.ll_function).setOnClickListener{
            // The listener fires only when clickControl returns true for this position.
            if (clickControl(positon)) {
                mItemClickListener?.onItemClick(positon)
            }
        }
    }

}
