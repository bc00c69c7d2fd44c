/*
 * Feeds ViewPager2 one page per tag in cates; every page is a new HistoryBuyFragment built without
 * arguments, so neither the position nor the tag reaches it.
 */
package cn.zenrito.buyhistory.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.buyhistory.fragment.HistoryBuyFragment
import cn.zenrito.buyhistory.presenter.model.TagsModel

class BuyPagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle, private val cates: List<TagsModel>) : FragmentStateAdapter(fm, lfc) {

    /**
     * The page count is taken once, when the adapter is built.
     */
    private val length: Int = cates.size

    override fun getItemCount(): Int {
        return length
    }

    override fun createFragment(position: Int): Fragment {
        return HistoryBuyFragment.newInstance()
    }


}
