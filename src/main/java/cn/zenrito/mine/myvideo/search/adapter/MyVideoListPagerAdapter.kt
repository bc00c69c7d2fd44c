/*
 * Turns the list of category models into ViewPager2 pages, one SearchMyVideoClassListFragment per
 * category, with every page getting that category's id and the same type.
 */
package cn.zenrito.mine.myvideo.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel
import cn.zenrito.mine.myvideo.search.fragment.SearchMyVideoClassListFragment

class MyVideoListPagerAdapter(fm: FragmentManager, lfc: Lifecycle, private val cates: List<VideoCmsCategoryModel>, private val type: Int) :
    FragmentStateAdapter(fm, lfc) {

    override fun getItemCount(): Int {
        return cates.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes cates directly, and ViewPager2 asks only for positions below
        // getItemCount, so an empty list yields no pages.
        return SearchMyVideoClassListFragment.newInstance(cates[position].categoryId, type)
    }

}
