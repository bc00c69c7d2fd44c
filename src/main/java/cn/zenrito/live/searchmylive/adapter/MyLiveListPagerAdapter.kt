package cn.zenrito.live.searchmylive.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.live.searchmylive.fragment.SearchMyLiveClassListFragment

/**
 *Description: 我的直播列表的pageradapter
 */
class MyLiveListPagerAdapter(fm: FragmentManager, lfc: Lifecycle,private val cates: List<LiveCmsCategoryModel>) : FragmentStateAdapter(fm, lfc) {

    /**
     * An empty category list yields a pager with no pages.
     */
    override fun getItemCount(): Int {
        return cates.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each page receives its category id and the type of the list's first entry ("0" lives,
        // "1" courses). The list is read on every call, so changing it afterwards requires
        // notifying the adapter.
        return SearchMyLiveClassListFragment.newInstance(cates[position].categoryId,cates[0].type.toInt())
    }
}
