/*
 * Feeds a two-page ViewPager2, building a LikeLiveFragment with type 10 for position 0 and type 20
 * for position 1, each with the edit flag held when the page is created.
 */
package cn.zenrito.live.like.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.live.like.fragment.LikeLiveFragment

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle) :
    FragmentStateAdapter(fm, lfc) {
    private var isEdit: Boolean = false

    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return LikeLiveFragment.newInstance(if (position == 0) 10 else 20, isEdit)
    }
}
