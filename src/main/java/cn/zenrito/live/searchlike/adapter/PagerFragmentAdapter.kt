/*
 * Feeds a two-page ViewPager2 with SearchLikeLiveFragment instances, creating the first with type
 * 10 and the second with type 20.
 */
package cn.zenrito.live.searchlike.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.searchlike.fragment.SearchLikeLiveFragment

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle) : FragmentStateAdapter(fm, lfc) {

    override fun createFragment(position: Int): Fragment =
        SearchLikeLiveFragment.newInstance(
            if (position == 0) 10
            else 20
        )

    override fun getItemCount(): Int = 2

}
