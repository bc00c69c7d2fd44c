/*
 * Gives a ViewPager2 one short-video list page per category. Each page is created with its
 * category id and its position in cates.
 */
package cn.zenrito.shortvideo.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.shortvideo.home.LiveShortVideoListFragment

class LiveVideoPageAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    val cates: List<LiveCmsCategoryModel>
) : FragmentStateAdapter(fm, lfc) {
    /**
     * The count is read once at construction, so a list that changes afterwards needs a new
     * adapter.
     */
    val pageNum = cates.size
    override fun getItemCount(): Int {
        return pageNum
    }

    override fun createFragment(position: Int): Fragment {
        return LiveShortVideoListFragment.newInstance(cates[position].categoryId, position)
    }
}
