/*
 * Supplies the history pages to a ViewPager2. The page count comes from the size of the category
 * list, while the fragment for each position is fixed in createFragment.
 */
package cn.zenrito.mine.history.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mine.history.fragment.HistoryCourseFragment
import cn.zenrito.mine.history.fragment.HistoryGoodsPageFragment
import cn.zenrito.mine.history.fragment.HistoryVideoFragment

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle, private val cates: List<String>) :
    FragmentStateAdapter(fm, lfc) {
    private val length: Int

    init {
        // The size is read once here, so later changes to the list behind cates do not change the
        // page count.
        length = cates.size
    }

    override fun getItemCount(): Int {
        return length
    }

    /**
     * Any position from 2 upward produces a goods page, so a cates list longer than three repeats
     * that page.
     */
    override fun createFragment(position: Int): Fragment {
        // Position 0 is the video page, 1 the course page and 2 the goods page.
        return when (position) {
            0 -> HistoryVideoFragment.newInstance()
            1 -> HistoryCourseFragment.newInstance()
            else -> HistoryGoodsPageFragment.newInstance()
        }
    }
}
