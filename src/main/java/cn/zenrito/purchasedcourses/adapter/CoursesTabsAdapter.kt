/*
 * Renders the category tab strip, styling the tab at selectIndex differently from the rest.
 */
package cn.zenrito.purchasedcourses.adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.CmsTagsModel

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class CoursesTabsAdapter (context: Context, private var selectIndex:Int) :
    BaseAdapter<CmsTagsModel, BaseViewHolder>(context) {


    /**
     * Any change rebinds every tab, since both the old and the new selected tab need restyling.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_gridview_types_title
    }



    override fun onBindItem(holder: BaseViewHolder, item: CmsTagsModel, positon: Int) {
        // name must be non-null; the non-null assertion throws otherwise.
        holder.setText(R.id.tv_title, item.name!!)
        // The selected tab uses cl_b7926f at 20f and the others cl_657864 at 17f; the cursor's
        // setGone flag is true only at the selected position.
        holder.setTextColor(R.id.tv_title,  ContextCompat.getColor(mContext, if(positon != selectIndex) R.color.cl_657864 else R.color.cl_b7926f))
        holder.setTextSize(R.id.tv_title, if(positon != selectIndex) 17f else 20f)
        holder.setGone(R.id.view_cursor, positon == selectIndex)
    }


}
