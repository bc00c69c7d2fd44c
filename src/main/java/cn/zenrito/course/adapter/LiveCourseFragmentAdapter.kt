/*
 * Builds one live-course list page per category for a ViewPager2, with as many pages as the
 * category list holds.
 */
package cn.zenrito.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.course.live.fragment.LiveCourseListFragment
import cn.zenrito.course.live.model.LiveCategoryTitleBean

class LiveCourseFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private val mCateList: List<LiveCategoryTitleBean>
) : FragmentStateAdapter(fm, lfc) {
    override fun getItemCount(): Int = mCateList.size

    /**
     * Besides the category id, each page also receives its own position in the pager.
     */
    override fun createFragment(position: Int): Fragment =
        LiveCourseListFragment.newInstance(mCateList[position].categoryId, position)
}
