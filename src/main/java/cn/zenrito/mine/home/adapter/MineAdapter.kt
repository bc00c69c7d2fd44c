/*
 * Renders each outer row as a titled section holding a nested grid of function entries. For each
 * position it builds a fresh MineFunctionAdapter, passing the position as that adapter's type, and
 * picks the entry string array from the position and the mShowTab flag. MineFunctionAdapter uses
 * the same position and flag to pick its icon array and its click routes. Call setShow and
 * initOnIitmClickListener before rows are bound, because both values are only read inside
 * onBindItem and neither setter refreshes rows already on screen.
 */
package cn.zenrito.mine.home.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class MineAdapter constructor(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {
    /**
     * Picks between the two variants of the entry arrays for sections 0 and 1; sections 2 and 3
     * ignore it.
     */
    private var mShowTab = true
    fun setShow(showMyLive: Boolean) {
        mShowTab = showMyLive
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_mine_function_entry
    }

    /**
     * Runs on every bind, so each rebind discards the previous inner adapter and builds a new one
     * from the current flag and listener.
     */
    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {

        val rv_function: RecyclerView = holder.getView(R.id.rv_function_entry)
        // The outer position becomes the inner adapter's type, so section 2, for example, gets the
        // order icons and the order-page routing.
        val mineFunctionAdapter = MineFunctionAdapter(mContext, positon, mShowTab)
        mineFunctionAdapter.initOnIitmClickListener(mlistener)
        // Four columns by default; section 2 replaces this with five columns before the adapter is
        // attached.
        rv_function.layoutManager = GridLayoutManager(mContext, 4)
        holder.setText(R.id.tv_title_name, item)
        // Positions above 3 get a title and an empty-handed inner adapter, since no entry array is
        // set for them.
        when (positon) {
            0 -> {
                if (mShowTab) {
                    val videoEntry = mContext.resources.getStringArray(R.array.mine_video_entry)
                    mineFunctionAdapter.setNewList(videoEntry.asList())
                } else {
                    val videoEntry = mContext.resources.getStringArray(R.array.mine_video_entry_not_expert)
                    mineFunctionAdapter.setNewList(videoEntry.asList())
                }

            }
            1 ->
                if (mShowTab) {
                    val liveEntryArray = mContext.resources.getStringArray(R.array.mine_live_entyy)
                    mineFunctionAdapter.setNewList(liveEntryArray.asList())
                } else {
                    val liveEntryArray = mContext.resources.getStringArray(R.array.mine_live_entyy_not_expert)
                    mineFunctionAdapter.setNewList(liveEntryArray.asList())
                }

            2 -> {
                //我的商城
                rv_function.layoutManager = GridLayoutManager(mContext, 5)
                val myMallEntryArray = mContext.resources.getStringArray(R.array.mine_order_entry)
                mineFunctionAdapter.setNewList(myMallEntryArray.asList())
            }
            3 -> {
                //功能服务
                val serviceFunctionArray = mContext.resources.getStringArray(R.array.mine_function_name)
                mineFunctionAdapter.setNewList(serviceFunctionArray.asList())
            }
        }

        // Attached last, after the list and layout manager are in place.
        rv_function.adapter = mineFunctionAdapter
    }

    /**
     * Passed into each inner adapter at bind time; stays null until initOnIitmClickListener is
     * called.
     */
    private var mlistener: MineFunctionAdapter.OnItemClickCallBack? = null;

    fun initOnIitmClickListener(listener: MineFunctionAdapter.OnItemClickCallBack) {
        this.mlistener = listener

    }
}
