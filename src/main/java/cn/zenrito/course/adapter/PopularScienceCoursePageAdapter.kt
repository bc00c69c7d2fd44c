/*
 * Supplies a fixed two-page ViewPager2: position 0 shows the popular-science course page, and
 * every other position shows the live course page.
 */
package cn.zenrito.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.course.live.fragment.LiveCoursePageFragment
import cn.zenrito.course.video.fragment.PopularScienceCoursePageFragment

class PopularScienceCoursePageAdapter(
    fm: FragmentManager,
    lfc: Lifecycle
) : FragmentStateAdapter(fm, lfc) {
    override fun createFragment(position: Int): Fragment =
        if (position == 0) PopularScienceCoursePageFragment.newInstance() else LiveCoursePageFragment.newInstance()

    /**
     * Must stay in step with the branch in createFragment, where any position other than 0 yields
     * another live page.
     */
    override fun getItemCount(): Int = 2
}
