/*
 * Supplies a ViewPager2 with two pages, each a LiveFindVideoPageFragment created on demand from
 * its page index, while FragmentStateAdapter keeps page state through the given FragmentManager
 * and Lifecycle.
 */
package cn.zenrito.live.page.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.page.find.fragment.LiveFindVideoPageFragment

class LivePagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle) :
    FragmentStateAdapter(fm, lfc) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) LiveFindVideoPageFragment.newInstance(position) else LiveFindVideoPageFragment.newInstance(
            position
        )

    }

    override fun getItemCount(): Int {
        // The count is fixed, so only positions 0 and 1 are ever requested.
        return 2
    }

}
