/*
 * Gives a ViewPager2 two fixed pages, each a SearchMyVideoPageFragment built from its own
 * position, so pages 0 and 1 pass that position on as the page's type argument.
 */
package cn.zenrito.mine.myvideo.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.mine.myvideo.search.fragment.SearchMyVideoPageFragment

class MyVideoHomePageAdapter(fm: FragmentManager, lfc: Lifecycle) :
    FragmentStateAdapter(fm, lfc) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return SearchMyVideoPageFragment.newInstance(position)
    }

}
