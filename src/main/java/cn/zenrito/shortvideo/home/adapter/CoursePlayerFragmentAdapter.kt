/*
 * Supplies a two-page ViewPager2 for one course. Page 0 is the detail fragment, built from the
 * course id and play index, and the other page is the comment fragment for the same course.
 */
package cn.zenrito.shortvideo.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.courseplayer.fragment.CoursePlayerCommentFragment
import cn.zenrito.courseplayer.fragment.CoursePlayerDetialFragment

class CoursePlayerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private val courseId: Int,
    private val childCourseId: Int,
    private val playIndex: Int
) : FragmentStateAdapter(fm, lfc) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 gets the comment page, so raising the item count would repeat
        // that page.
        if (position == 0) {
            return CoursePlayerDetialFragment.newInstance(courseId, playIndex)
        } else
            return CoursePlayerCommentFragment.newInstance(courseId)
    }
}
