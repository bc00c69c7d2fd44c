/*
 * Backs a ViewPager2 with one BefirstListFragment page per TagsModel, each built from that tag's
 * categoryId, so tab position and page position index the same list.
 */
package cn.zenrito.mall.recommend.befirst.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.befirst.fragment.BefirstListFragment

/**
 * desc   :首发上新adapter
 */

class BefirstFragmentAdapter(fm: FragmentManager,
                             lfc: Lifecycle, tabList: List<TagsModel>)
    : FragmentStateAdapter(fm, lfc) {

    private  val cates = tabList

    override fun getItemCount(): Int {
       return cates.size
    }

    override fun createFragment(position: Int): Fragment {
       // ViewPager2 only asks for positions below getItemCount, so position always falls inside
       // cates.
       return  BefirstListFragment.newInstance(cates[position].categoryId)
    }

}
