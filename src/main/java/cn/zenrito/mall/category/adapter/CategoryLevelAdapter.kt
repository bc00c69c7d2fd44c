/*
 * Shows each row as a titled panel holding a three-column grid of subcategories. A tap in the grid
 * reports that subcategory's name and categoryId through OnItemCliclListener. Every row reads the
 * same nextCatas list and the same cateName, so all bound rows show the same title and
 * subcategories. initNextCatas replaces that list and rebinds only the given position.
 */
package cn.zenrito.mall.category.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mall.R
import cn.zenrito.mall.home.presenter.model.TagsModel

class CategoryLevelAdapter (context: Context) :
    BaseAdapter<TagsModel, BaseViewHolder>(context) {

    private var nextCatas = ArrayList<TagsModel>()
    private var onItemCliclListener :OnItemCliclListener? = null
    private var cateName = ""

    fun initNextCatas(catas:List<TagsModel>, position: Int) {
        nextCatas.clear()
        nextCatas.addAll(catas)
        notifyItemChanged(position)
    }
    fun setOnItemCliclListener(listener: OnItemCliclListener) {
        this.onItemCliclListener = listener
    }
    /**
     * Only stores the title. No refresh is triggered, so it appears on rows the next time they are
     * bound.
     */
    fun setCateName(cateName:String) {
        this.cateName = cateName
    }
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_category_list
    }

    override fun onBindItem(holder: BaseViewHolder, item: TagsModel, pageNum: Int) {
        holder.setText(R.id.tv_category_title, cateName)
        val view = holder.getView<RecyclerView>(R.id.rv_category_level_two)
        // A new inner adapter and grid manager are created on every bind, so nothing carries over
        // from a recycled view.
        val adapter = CategoryListAdapter(mContext)
        view.layoutManager = GridLayoutManager(mContext, 3)
        view.adapter = adapter
        adapter.setNewList(nextCatas)
        adapter.setItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // nextCatas is read when the tap happens, so the position refers to the list's
                    // contents at that moment.
                    onItemCliclListener?.onItemClick(nextCatas[position].name, nextCatas[position].categoryId)
                }
            }
        })
    }

    interface OnItemCliclListener {
        //点击查看二级类目
        fun onItemClick(cateName: String, cateId: Int)
    }

    fun isCatasEmpty(position: Int): Boolean {
        return true
    }
}
