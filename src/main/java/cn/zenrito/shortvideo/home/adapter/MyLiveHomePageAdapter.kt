/*
 * Feeds a ViewPager2 with two MyLivePageFragment pages. The pages differ only by the position
 * passed to each one.
 */
package cn.zenrito.shortvideo.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.shortvideo.find.fragment.MyLivePageFragment

class MyLiveHomePageAdapter(
    fm: FragmentManager,
    lfc: Lifecycle
) : FragmentStateAdapter(fm, lfc) {

    override fun getItemCount(): Int =2

    override fun createFragment(position: Int): Fragment {
        return MyLivePageFragment.newInstance(position)
    }
}
