/*
 * Supplies the fragment pages of a ViewPager2 search-history pager: the page count is the number
 * of category labels given, and each position maps to a fixed fragment type, with the labels
 * themselves never read here.
 */
package cn.zenrito.mine.history.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.mine.history.search.fragment.SearchHistoryCourseFragment
import cn.zenrito.mine.history.search.fragment.SearchHistoryGoodsPageFragment
import cn.zenrito.mine.history.search.fragment.SearchHistoryVideoFragment

class SearchPagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle, private val cates: List<String>) : FragmentStateAdapter(fm, lfc) {
    /**
     * The size is read once at construction, so getItemCount keeps returning it even if the
     * backing list changes later.
     */
    private val length: Int = cates.size//记录总共有多长

    override fun getItemCount(): Int = length

    /**
     * Position 0 and any position past 2 fall to the goods page; with four categories, position 3
     * also yields a goods page.
     */
    override fun createFragment(position: Int): Fragment {
        //创建频道Fragment
        return when (position) {
            1 -> SearchHistoryVideoFragment.newInstance()
            2 -> SearchHistoryCourseFragment.newInstance()
            else -> SearchHistoryGoodsPageFragment.newInstance()
        }
    }


}
