/*
 * Feeds ViewPager2 one PopularScienceClassifyPageFragment per entry in cates, each given the
 * shared page type and child page type; an empty list shows no pages.
 */
package cn.zenrito.shortvideo.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.shortvideo.classify.PopularScienceClassifyPageFragment
import cn.zenrito.home.presenter.model.CmsCategoryModel

/**
 * @Description:ViewPager2.adapter.FindFragmentAdapter
 */

class FindFragmentAdapter(fm: FragmentManager,
                          lfc: Lifecycle,
                          private val cates: List<CmsCategoryModel>,
                          private val pageType: Int,
                          private val childPageType: Int,
                          private val source: String,
                          private val categoryId: Int,
) : FragmentStateAdapter(fm, lfc){
    override fun getItemCount(): Int  = cates.size
    /**
     * If source equals "Home", every page gets the constructor's categoryId rather than its own;
     * with categoryId 7 and three entries, all three pages load category 7.
     */
    override fun createFragment(position: Int): Fragment  = PopularScienceClassifyPageFragment.newInstance(
        if (source == "Home") categoryId else cates[position] .categoryId, pageType,childPageType)
}
