/*
 * Feeds a ViewPager2 one MyVideoClassListFragment per category in cates. Each page is built from
 * its categoryId and the single constructor type, which all pages share. The page count equals the
 * list size.
 */
package cn.zenrito.shortvideo.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mine.myvideo.fragment.MyVideoClassListFragment
import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel

class MyVideoListPagerAdapter(fm:FragmentManager, lfc:Lifecycle, private val cates:List<VideoCmsCategoryModel>,private val type:Int):FragmentStateAdapter(fm, lfc) {

    override fun getItemCount() = cates.size

    override fun createFragment(position: Int): Fragment {
        return MyVideoClassListFragment.newInstance(cates[position].categoryId,type)
    }
}
