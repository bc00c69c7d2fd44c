/*
 * Supplies a ViewPager2 with one IndustryExpertListFragment page for each category, building each
 * page from the categoryId at its position. The page count is the size of the read-only list
 * passed to the constructor.
 */
package cn.zenrito.shortvideo.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.industryexpert.fragment.IndustryExpertListFragment
import cn.zenrito.industryexpert.presenter.model.IndustryExpertCmsCategoryModel

class IndustryExpertListPagerAdapter(fm:FragmentManager, lfc:Lifecycle, private val cates:List<IndustryExpertCmsCategoryModel>):FragmentStateAdapter(fm,lfc) {
    override fun getItemCount() = cates.size

    override fun createFragment(position: Int): Fragment {
        return IndustryExpertListFragment.newInstance(cates[position].categoryId)
    }
}
