/*
 * Shows hot-word entries as a numbered list with a fixed tag icon. The bind position sets both the
 * visible rank and a divider flag.
 */
package cn.zenrito.search.adapter

import android.content.Context

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.search.R
import cn.zenrito.search.presenter.model.HotWordModel

class HotWorkAdapter(context: Context) : BaseAdapter<HotWordModel.DataBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_hot_work
    }

    override fun onBindItem(holder: BaseViewHolder, item: HotWordModel.DataBean, positon: Int) {
        // The rank is one-based, so position 0 shows "1." before the name.
        holder.setText(R.id.rv_hot_work_name, (positon + 1).toString() + "." + item.name)
        holder.setImageResource(R.id.imv_hot_work_tag, R.drawable.ic_hot_work_tag)
        // The flag is true at positions 0, 2, 4 and false at 1, 3, 5, so it alternates from row to
        // row.
        holder.setGone(R.id.view_line, positon % 2 == 0)
    }
}
