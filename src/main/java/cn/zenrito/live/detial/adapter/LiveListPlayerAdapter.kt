/*
 * Backs a player list of LiveDetialModel items, each inflated as a LivePlayerItemHolder. Only the
 * first row is bound with data and remembered in recyclerItemViewHolder, and setItem replaces the
 * whole list with one model, so the usual state is a single live.
 */
package cn.zenrito.live.detial.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.live.R
import cn.zenrito.live.detial.adapter.holder.LivePlayerItemHolder
import cn.zenrito.live.detial.presenter.model.LiveDetialModel

class LiveListPlayerAdapter(context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext : Context = context
    private val mItemDataList : ArrayList<LiveDetialModel> = ArrayList()

    fun addItem(live: LiveDetialModel){
        mItemDataList.add(live)
        notifyDataSetChanged()
    }

    /**
     * The list is cleared before addItem runs, so the single notifyDataSetChanged inside addItem
     * redraws the list with just the new item.
     */
    fun setItem(live: LiveDetialModel){
        mItemDataList.clear()
        addItem(live)
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, for example position 0 on an
     * empty adapter.
     */
    fun getLiveInfo(position: Int):LiveDetialModel{
        return mItemDataList[position]
    }

    var recyclerItemViewHolder: LivePlayerItemHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_live_player,parent,false)
        return LivePlayerItemHolder(mContext, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as LivePlayerItemHolder
        holder1.recyclerBaseAdapter = this
        if (position == 0){
             recyclerItemViewHolder = holder1
            holder1.initData(mItemDataList[position])
        }

    }

    override fun getItemCount(): Int {
        return mItemDataList.size
    }


}
