/*
 * Renders TagsModel names as tab titles and highlights the one at selectIndex.
 */
package cn.zenrito.mall.home.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.home.presenter.model.TagsModel

class TypesTitleAdapter (context: Context,selectIndex: Int) : BaseAdapter<TagsModel, BaseViewHolder>(context) {
    private  var  selectIndex=selectIndex
    /**
     * Rebinds every row, so both the old and the new selected rows restyle.
     */
    fun setSelectIndex(selectIndex: Int){
        this.selectIndex=selectIndex
        notifyDataSetChanged()
    }
    override fun onBindLayout(viewType: Int): Int = R.layout.item_mine_types_title
    override fun onBindItem(holder: BaseViewHolder, item: TagsModel, positon: Int) {
        holder.setText(R.id.tv_title,item.name)
        // With selectIndex 2, row 2 gets cl_b7926f at 24f, while rows 0, 1 and 3 get cl_657864 at
        // 17f. An index that matches no row leaves every row plain.
        holder.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,if (positon !=selectIndex) R.color.cl_657864 else R.color.cl_b7926f))
        holder.setTextSize(R.id.tv_title,if (positon !=selectIndex) 17f else 24f)
        holder.setGone(R.id.view_cursor,positon ==selectIndex)
    }
}
