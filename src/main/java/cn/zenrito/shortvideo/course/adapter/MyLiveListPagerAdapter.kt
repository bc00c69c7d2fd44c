/*
 * Feeds a ViewPager2 one MyLiveClassListFragment per category, keyed by that category's
 * categoryId. Every page receives the first category's type converted with toInt. createFragment
 * is only asked for positions below getItemCount, so cates is non-empty whenever it runs.
 */
package cn.zenrito.shortvideo.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.shortvideo.course.fragment.MyLiveClassListFragment

class MyLiveListPagerAdapter(fm:FragmentManager, lfc:Lifecycle, private val cates:List<LiveCmsCategoryModel>):FragmentStateAdapter(fm, lfc) {

    override fun getItemCount() = cates.size

    override fun createFragment(position: Int): Fragment {
        return MyLiveClassListFragment.newInstance(cates[position].categoryId,type = cates[0].type.toInt())
    }
}
