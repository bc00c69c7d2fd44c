/*
 * Feeds a two-page ViewPager2 with FindVideoPageFragment instances. Both branches of
 * createFragment build the same fragment, so the pages differ only by the position passed in.
 */
package cn.zenrito.shortvideo.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.shortvideo.find.fragment.FindVideoPageFragment

class PagerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle
) : FragmentStateAdapter(fm, lfc) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) FindVideoPageFragment.newInstance(position) else FindVideoPageFragment.newInstance(
            position
        )
    }

}
