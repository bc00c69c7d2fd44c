/*
 * Binds each search result into the item_search_live_course layout: preview image, title, author
 * avatar, author name and visit count.
 */
package cn.zenrito.search.home.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.search.R
import cn.zenrito.search.presenter.model.HomeVideoListModel

class SearchTabsAdapter(context: Context): BaseAdapter<HomeVideoListModel.DataBean, BaseViewHolder>(context) {

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_search_live_course;
    }

    override fun onBindItem(holder: BaseViewHolder, item: HomeVideoListModel.DataBean, positon: Int) {
        holder.setImageUrl(R.id.imv_course_pic,item.previewUrl,R.drawable.ic_doctor_def_head)
        holder.setText(R.id.tv_video_title,item.name)
        holder.setImageUrl(R.id.imv_course_head,item.userAvatarUrl,R.mipmap.ic_launcher)
        holder.setText(R.id.tv_course_author_name,item.userName)
        // visitCount is converted with toString so it is set as text rather than passed as a
        // number to setText.
        holder.setText(R.id.imv_people_num,item.visitCount.toString())
    }
}
