/*
 * Builds one SearchLikeLivePageFragment per category for a ViewPager2, passing each page its
 * category's id and the shared type value.
 */
package cn.zenrito.live.searchlike.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.live.searchlike.fragment.SearchLikeLivePageFragment

class LikePagerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private var cates: List<LiveCmsCategoryModel>,
    private var type: Int
) : FragmentStateAdapter(fm, lfc) {

    /**
     * The page count is taken from cates once at construction, and createFragment indexes cates
     * only below that count.
     */
    private var length = cates.size

    override fun getItemCount(): Int {
        return length
    }

    override fun createFragment(position: Int): Fragment {
        return SearchLikeLivePageFragment.newInstance(cates[position].categoryId,type)
    }

}
