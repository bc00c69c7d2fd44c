/*
 * Supplies a ViewPager2 with two pages, each a MyVideoPageFragment created for its own position.
 */
package cn.zenrito.mine.myvideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mine.myvideo.fragment.MyVideoPageFragment

class MyVideoHomePageAdapter(fm: FragmentManager, lfc: Lifecycle): FragmentStateAdapter(fm, lfc) {
    override fun createFragment(position: Int): Fragment {
        return MyVideoPageFragment.newInstance(position)
    }

    /**
     * The count fixes the positions handed to createFragment at 0 and 1.
     */
    override fun getItemCount() = 2
}
