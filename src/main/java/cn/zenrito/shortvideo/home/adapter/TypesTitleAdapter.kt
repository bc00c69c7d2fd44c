/*
 * Renders category titles from CmsCategoryModel. The row at selectIndex gets cl_657864, 18f text
 * and a visible cursor, and the others get cl_666666 at 16f with the cursor hidden. setSelectIndex
 * stores a new index and rebinds every row.
 */
package cn.zenrito.shortvideo.home.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shortvideo.R
import cn.zenrito.home.presenter.model.CmsCategoryModel

class TypesTitleAdapter constructor(context: Context,
                 private var selectIndex: Int = 0
) :
    BaseAdapter<CmsCategoryModel, BaseViewHolder>(context) {

    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex;
        // A full rebind is needed because both the old and the new selected rows must change
        // style.
        notifyDataSetChanged();
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_popular_science_types_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: CmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        holder.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(
                mContext,
                if (positon != selectIndex) R.color.cl_666666 else R.color.cl_657864
            )
        )
        holder.setTextSize(R.id.tv_title, if (positon != selectIndex) 16f else 18f)
        val viewCursor= holder.getView<View>(R.id.view_cursor)
        if (positon == selectIndex){
            viewCursor.visibility = View.VISIBLE
        } else{
            // INVISIBLE keeps the cursor's space in the layout, so a row's size stays the same
            // when the selection moves.
            viewCursor.visibility =View.INVISIBLE
        }
    }


}
