/*
 * Feeds a ViewPager2 one course-list page per category: the page count follows the category list,
 * and each page is built from the category id at the same position.
 */
package cn.zenrito.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.course.video.fragment.PopularScienceCourseListFragment
import cn.zenrito.course.video.model.PopularScienceCategoryTitleBean

class CourseFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private val mCateList: List<PopularScienceCategoryTitleBean>
) : FragmentStateAdapter(fm, lfc) {
    override fun getItemCount(): Int = mCateList.size

    /**
     * ViewPager2 asks only for positions below getItemCount, so indexing mCateList stays in range.
     */
    override fun createFragment(position: Int): Fragment =
        PopularScienceCourseListFragment.newInstance(mCateList[position].categoryId)
}
