/*
 * Supplies one LinkCollectListFragment page per category for a ViewPager2, each built from that
 * category's id and the adapter-wide type.
 */
package cn.zenrito.mine.link.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.mine.link.fragment.LinkCollectListFragment
import cn.zenrito.mine.link.presenter.model.CmsCategoryModel

class VideoPageAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    val cates: List<CmsCategoryModel>,
    val type: Int
    ) : FragmentStateAdapter(fm, lfc) {
    /**
     * Captured once from cates.size at construction, so the page count stays fixed even if the
     * list's contents change later.
     */
    val pageNum: Int = cates.size

    override fun getItemCount(): Int = pageNum

    override fun createFragment(position: Int): Fragment {
        return LinkCollectListFragment.newInstance(cates[position].categoryId, type)
    }

}
