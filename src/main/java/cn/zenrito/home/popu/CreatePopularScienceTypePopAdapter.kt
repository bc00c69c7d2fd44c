/*
 * Grid adapter that binds each category name into a title view and colors the row at selectIndex
 * with a different color resource from all other rows.
 */
package cn.zenrito.home.popu

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.CmsCategoryModel

class CreatePopularScienceTypePopAdapter(context: Context, selectIndex: Int) : BaseAdapter<CmsCategoryModel, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int = R.layout.item_pop_type_title

    private var selectIndex: Int = 0

    init {
        // The init block runs after the field initializer above, so the constructor value replaces
        // the initial 0.
        this.selectIndex = selectIndex
    }

    fun setSelectIndex(index: Int) {
        this.selectIndex = index
        // Rebinds every row so both the previously selected row and the new one repaint with their
        // colors.
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: BaseViewHolder, item: CmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        holder.setTextColor(
            R.id.tv_title, ContextCompat.getColor(
                getMContext(),
                if (positon != selectIndex) R.color.cl_666666 else R.color.cl_d55058
            )
        )
    }


}
