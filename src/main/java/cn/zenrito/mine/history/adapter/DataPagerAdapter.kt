/*
 * Pages a date picker. Each page item is one list of DaysModel, shown by its own DaysAdapter in a
 * seven-column grid, and a tap marks exactly one day of that page as checked.
 */
package cn.zenrito.mine.history.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.mine.history.presenter.model.DaysModel

//日期PagerAdapter

class DataPagerAdapter(context: Context) :
    BaseAdapter<List<DaysModel>, BaseViewHolder>(context) {


    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_date_page
    }

    override fun onBindItem(holder: BaseViewHolder, item: List<DaysModel>, positon: Int) {
        // A new DaysAdapter is made on every bind, so no adapter state carries over between pages.
        // The selection lives only in the DaysModel objects.
        val daysAdapter = DaysAdapter(mContext)
        with(holder.getView<RecyclerView>(R.id.rv_date_page)) {
            layoutManager = GridLayoutManager(mContext, 7)
            this.adapter = daysAdapter

        }
        daysAdapter.setNewList(item)
        daysAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Clearing every flag first keeps at most one checked day per page. For example,
                // tapping index 3 leaves only item[3] checked, and lists on other pages are
                // untouched.
                item.forEach {
                    it.isCheck = false
                }
                item[position].isCheck = true
                daysAdapter.notifyDataSetChanged()
            }
        })
    }
}
