/*
 * Serves one MallCategoryFragemnt page per TagsModel to a ViewPager2, passing each tag's
 * categoryId to the page at the same position.
 */
package cn.zenrito.mall.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mall.home.MallCategoryFragemnt
import cn.zenrito.mall.home.presenter.model.TagsModel

class MallPagerFragmentAdapter(
    fm: FragmentManager,
    lfc:Lifecycle,
    private val cates: List<TagsModel>) :FragmentStateAdapter(fm,lfc)
    {
        /**
         * Read once at construction, so the page count stays at cates.size as it was then.
         */
        private val length=cates.size

    override fun getItemCount(): Int =length

    override fun createFragment(position: Int): Fragment {
        return MallCategoryFragemnt.newInstance(cates[position].categoryId)
    }
}
