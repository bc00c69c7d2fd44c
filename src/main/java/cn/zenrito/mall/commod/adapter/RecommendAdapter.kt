/*
 * Each item is a page of recommended goods shown as a 3-column grid by a nested
 * RecommendListAdapter. Taps in the grid reach BaseAdapter's listener and are passed out as the
 * tapped goods id through this class's own OnItemClickListener, registered with
 * setOnItemClickListener.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.presenter.model.RecommedGoodsModel

class RecommendAdapter(context: Context) : BaseAdapter<List<RecommedGoodsModel>, BaseViewHolder>(context) {

    /**
     * Stays null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_detial_recommend
    }

    override fun onBindItem(holder: BaseViewHolder, item: List<RecommedGoodsModel>, positon: Int) {
        val recommendList = holder.getView<RecyclerView>(R.id.rv_recommend_list)
        recommendList?.let {
            // A new grid manager and inner adapter are created on each bind, so a recycled page
            // shows only its own goods.
            val gridLayoutManager=GridLayoutManager(this.mContext, 3)
            recommendList.layoutManager =gridLayoutManager
            val recommendListAdapter = RecommendListAdapter(this.mContext)
            recommendList.adapter = recommendListAdapter
            recommendListAdapter.setNewList(item)
            recommendListAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    if (clickControl(position)) {
                        // position indexes the same list handed to the inner adapter, so
                        // item[position] is the goods that was tapped.
                        onItemClickListener?.onItemClick(item[position].goodsId)
                    }
                }
            })
        }
    }

    /**
     * Separate from BaseAdapter.OnItemClickListener, it reports only the goods id of the tapped
     * cell.
     */
    interface OnItemClickListener {
        fun onItemClick(goodsId:Int)
    }
}
