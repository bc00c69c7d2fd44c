/*
 * Draws a row of category titles where the entry whose position equals selectIndex is highlighted
 * with 18f text, the cl_657864 colour and a visible cursor. The other entries get 16f text in
 * cl_666666.
 */
package cn.zenrito.home.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.CmsCategoryModel

class TypesTitleAdapter(context: Context, private var selectIndex : Int) : BaseAdapter<CmsCategoryModel, BaseViewHolder>(context) {


    /**
     * Every item is rebound, because both the old and the new selected rows must redraw their
     * styling.
     */
    fun setSelectIndex(selectIndex: Int){
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_home_types_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: CmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title,item.name)
        holder.setTextColor(R.id.tv_title,
            ContextCompat.getColor(mContext,
                if (positon!=selectIndex) R.color.cl_666666 else R.color.cl_657864
            ))
        holder.setTextSize(R.id.tv_title,if (positon!=selectIndex) 16f else 18f)
        val cursor = holder.getView<View>(R.id.view_cursor)
        if (positon==selectIndex){
            cursor.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the cursor's space reserved in the layout.
            cursor.visibility = View.INVISIBLE
        }
    }
}
