/*
 * Feeds ViewPager2 with one search-result page per category. Each position maps to the category at
 * that index, and the page is built from that category's id and the position.
 */
package cn.zenrito.purchasedcourses.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.purchasedcourses.search.fragment.SearchCoursesPurchasedPagesFragment

class SearchCoursesPagerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private val cates: List<CmsTagsModel>
) : FragmentStateAdapter(fm, lfc) {

    /**
     * The count is taken once at construction, so items later added to a mutable list passed in do
     * not change the number of pages.
     */
    private val length: Int = cates.size

    override fun getItemCount(): Int {
        return length
    }

    override fun createFragment(position: Int): Fragment {
        return SearchCoursesPurchasedPagesFragment.newInstance(cates[position].categoryId, position)
    }
}
