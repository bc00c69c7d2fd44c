/*
 * Supplies exactly three pages to a ViewPager2. Each page is a BalanceDetailListFragment given its
 * own index, which that fragment turns into the filter for the records it requests.
 */
package cn.zenrito.balance.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.balance.fragment.BalanceDetailListFragment

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle) :
    FragmentStateAdapter(fm, lfc) {

    override fun createFragment(position: Int): Fragment {
        return BalanceDetailListFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 3
    }
}
