/*
 * Gives a ViewPager2 a fixed three pages, each a TodayProductPageFragment built from its page
 * index.
 */
package cn.zenrito.mall.recommend.todayproduct.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mall.recommend.todayproduct.fragment.TodayProductPageFragment

class ToadyPagerFragmentAdapter (fm: FragmentManager, lfc: Lifecycle) :FragmentStateAdapter(fm,lfc) {
    override fun createFragment(position: Int): Fragment {
      // FragmentStateAdapter calls this when a page is needed and keeps the saved state of pages
      // that are removed.
      return  TodayProductPageFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
       // Fixed at 3, so positions 0 to 2 are the only values passed to newInstance.
       return 3
    }
}
