/*
 * Binds each category's name into a grid title row and colours the row at selectIndex with
 * cl_d55058 and every other row with cl_666666.
 */
package cn.zenrito.shortvideo.find.popu

import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.shortvideo.R
import cn.zenrito.home.presenter.model.CmsCategoryModel

class CreatePopularScienceTypePopAdapter(context: Context, private var selectIndex: Int) :
    BaseAdapter<CmsCategoryModel, BaseViewHolder>(context) {
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        // Rebinds every row, so the row that was highlighted before loses its colour as well as
        // the new one gaining it.
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_pop_type_title
    }

    override fun onBindItem(holder: BaseViewHolder, item: CmsCategoryModel, positon: Int) {
        holder.setText(R.id.tv_title, item.name)
        holder.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(
                mContext,
                if (positon != selectIndex) R.color.cl_666666 else R.color.cl_d55058
            )
        )
    }
}
