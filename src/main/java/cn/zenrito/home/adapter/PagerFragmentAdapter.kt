/*
 * Gives a ViewPager2 one HomeCategoryFragment per category, passing the category id, its name and
 * the page position to newInstance.
 */
package cn.zenrito.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.home.fragment.HomeCategoryFragment
import cn.zenrito.home.presenter.model.CmsCategoryModel

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle, private val cates : List<CmsCategoryModel>) :
    FragmentStateAdapter(fm, lfc) {

    /**
     * The size is read once at construction, so the page count is fixed when the adapter is built.
     */
    private val length = cates.size

    override fun getItemCount(): Int {
        return length
    }
    override fun createFragment(position: Int): Fragment {
        val categoryId = cates[position].categoryId
        val name = cates[position].name
        return HomeCategoryFragment.newInstance(categoryId ,name,position)
    }
}
