/*
 * Feeds ViewPager2 one LiveFindVideoListFragment per live category, handing each its category id,
 * its page index and the shared flag.
 */
package cn.zenrito.shortvideo.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.shortvideo.find.fragment.LiveFindVideoListFragment

/**
 * @Description:ViewPager2.adapter.LiveFindFragmentAdapter
 */

class LiveFindFragmentAdapter(fm: FragmentManager,
                          lfc: Lifecycle,
                          private val cates: List<LiveCmsCategoryModel> ,
                          private val flag: Int, ) :
    FragmentStateAdapter(fm, lfc){
    override fun getItemCount(): Int  = cates.size

    override fun createFragment(position: Int): Fragment {
        // The position is passed along with the category id, so the third tab's fragment receives
        // index 2 together with that category's id.
        return LiveFindVideoListFragment.newInstance(cates[position].categoryId, position, flag)
    }
}
