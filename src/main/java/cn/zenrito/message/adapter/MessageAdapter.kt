/*
 * Binds message items to item_message rows, with an adapter-wide edit flag that drives each row's
 * checkbox visibility.
 */
package cn.zenrito.message.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.message.presenter.model.MessageModel

class MessageAdapter(context: Context) : BaseAdapter<MessageModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_message
    }

    private var isEdit: Boolean = false

    /**
     * Changing the mode rebinds every row so rows already on screen pick up the new checkbox
     * state.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: BaseViewHolder, item: MessageModel.DataBean, positon: Int) {
        // Checkbox visibility follows isEdit, while its checked state comes from each item's
        // isSelected.
        holder.setGone(R.id.cb_checkbox, isEdit)
        holder.setChecked(R.id.cb_checkbox, item.isSelected)
        // True for every row but the last: with 3 items, positions 0 and 1 pass true and position
        // 2 passes false.
        holder.setGone(R.id.view_line, positon < itemCount - 1)
        holder.setText(R.id.tv_user_name, item.title)
        holder.setText(R.id.tv_comment_time, item.creationDate)
        holder.setText(R.id.tv_comment_des, item.content)
    }
}
