/*
 * Supplies the two pager pages, each a CouponListFragment whose page position is passed as its
 * argument; the fragment maps position 0 to scope 10 and position 1 to scope 20.
 */
package cn.zenrito.mall.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.mall.coupon.fragment.CouponListFragment

/**
 *  目前只有两个页面
 */
class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle) :
        FragmentStateAdapter(fm, lfc) {

    override fun createFragment(position: Int): Fragment {
        return CouponListFragment.newInstance(position) //优惠券
    }

    override fun getItemCount(): Int {
        return 2
    }
}
