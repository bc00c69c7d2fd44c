/*
 * Draws a row of indicators, one per item. Only the position equal to couser gets the highlighted
 * drawable, and every other position gets a transparent background.
 */
package cn.zenrito.mall.commod.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R

class RecommendIndicatorAdapter(context: Context) : BaseAdapter<String, BaseViewHolder>(context) {

    /**
     * Starts at 0, so the first indicator is highlighted until setCouser is called.
     */
    private var couser = 0

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_recommend_indicator
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setBackgroundRes(R.id.view_indicator,if (positon==couser) R.drawable.shape_88c1a9_rad2 else R.color.transparent)
    }

    /**
     * Redraws the whole list only when the value changes, so repeating the same position costs
     * nothing.
     */
    fun setCouser(couser:Int){
        if (this.couser != couser){
            this.couser = couser
            notifyDataSetChanged()
        }
    }
}
