/*
 * ViewPager2 adapter that creates one PopularityListFragment per tag and passes it that tag's
 * categoryId. The pages live under the given FragmentManager and Lifecycle, and an empty tag list
 * gives no pages.
 */
package cn.zenrito.mall.recommend.popularity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.popularity.fragment.PopularityListFragment

class PopularityFragmentAdapter(fm: FragmentManager, lfc: Lifecycle, val cates: List<TagsModel>) : FragmentStateAdapter(fm, lfc) {

    override fun getItemCount() = cates.size

    override fun createFragment(position: Int): Fragment = PopularityListFragment.newInstance(cates[position].categoryId)
}
