package cn.zenrito.base.adapter

import android.view.View
import cn.zenrito.viewlib.recycleview.ceiling.CeilingHeaderAdapter

/**
 * The row holder of CeilingHeaderAdapter: a BaseViewHolder whose child clicks go to that adapter.
 */
class CeilingViewHolder(view: View) : BaseViewHolder(view) {
    private var adapter: CeilingHeaderAdapter<*, *>? = null

    fun setAdapter(adapter: CeilingHeaderAdapter<*, *>) {
        this.adapter = adapter
    }

    override fun onChildClick(view: View) {
        val adapter = adapter ?: return
        if (bindingAdapterPosition != -1) adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, bindingAdapterPosition)
    }
}
