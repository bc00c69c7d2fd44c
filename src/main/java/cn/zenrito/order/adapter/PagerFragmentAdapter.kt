/*
 * Supplies a ViewPager2 with seven pages: positions 0 to 5 each get an OrderListFragment built
 * with that position, and position 6 gets an ExchangePurchaseListFragment.
 */
package cn.zenrito.order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.order.ui.ExchangePurchaseListFragment
import cn.zenrito.order.ui.OrderListFragment

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle) : FragmentStateAdapter(fm, lfc) {

    /**
     * Must stay in step with the position < 6 split in createFragment.
     */
    override fun getItemCount() = 7

    override fun createFragment(position: Int): Fragment =
            if (position < 6) {
                OrderListFragment.newInstance(position)
            } else {
                ExchangePurchaseListFragment.newInstance()
            }
}
