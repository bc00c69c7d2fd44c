/*
 * Supplies ViewPager2 with one CoursesPurchasedPagesFragment per category, passing that category's
 * categoryId and its page index.
 */
package cn.zenrito.purchasedcourses.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.purchasedcourses.fragment.CoursesPurchasedPagesFragment

class CoursesPagerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private val cates: List<CmsTagsModel>
) :
    FragmentStateAdapter(
        fm,
        lfc
    ) {


    /**
     * The count is captured at construction, so later changes to cates do not change the number of
     * pages.
     */
    private val length: Int = cates.size

    override fun getItemCount(): Int {
        return length
    }

    override fun createFragment(position: Int): Fragment {
        return CoursesPurchasedPagesFragment.newInstance(cates[position].categoryId, position)
    }
}
