/*
 * Feeds a fixed two-row list for one live's detail: row 0 is a blank screen-sized holder, and row
 * 1 is a business holder bound to the current LiveDetialModel. Because the view type equals the
 * position, each row inflates its own layout, and setNewData swaps the model and redraws both
 * rows.
 */
package cn.zenrito.live.detial.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.live.R
import cn.zenrito.live.detial.adapter.holder.LiveBusinessItemHolder
import cn.zenrito.live.detial.adapter.holder.LiveEmptyItemHolder
import cn.zenrito.live.detial.presenter.model.LiveDetialModel

class LiveBusinessAdapter(context: Context, live: LiveDetialModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext : Context = context
    private var mItemData : LiveDetialModel = live
    var recyclerItemViewHolder: LiveBusinessItemHolder? = null

    fun setNewData(live: LiveDetialModel){
        this.mItemData = live
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0){
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_live_empty_screen,parent,false)
            return LiveEmptyItemHolder(mContext, view)
        }
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_live_business,parent,false)
        return LiveBusinessItemHolder(mContext, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the business row is bound. It is cast to LiveBusinessItemHolder, given this
        // adapter, and kept in recyclerItemViewHolder so callers can reach the live holder
        // directly.
        if (position == 1) {
            val holder1 = holder as LiveBusinessItemHolder
            holder1.recyclerBaseAdapter = this
            recyclerItemViewHolder = holder1
            holder1.initData(mItemData)
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
