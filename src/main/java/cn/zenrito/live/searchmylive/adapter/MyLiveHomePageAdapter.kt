/*
 * Supplies a pager with exactly two SearchMyLivePageFragment pages, each built from its position.
 */
package cn.zenrito.live.searchmylive.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.searchmylive.fragment.SearchMyLivePageFragment

class MyLiveHomePageAdapter(fm: FragmentManager, lfc: Lifecycle) : FragmentStateAdapter(fm, lfc) {

    override fun createFragment(position: Int): Fragment {
        // The page index is passed to newInstance as its only argument.
        return SearchMyLivePageFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return  2;
    }
}
