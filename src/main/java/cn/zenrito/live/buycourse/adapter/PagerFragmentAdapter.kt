/*
 * Supplies ViewPager2 with one PurchasedCoursePageFragment per category. Each page is given that
 * category's categoryId and the edit flag as it stands when the page is created.
 */
package cn.zenrito.live.buycourse.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.live.buycourse.fragment.PurchasedCoursePageFragment
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

class PagerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    cates: List<LiveCmsCategoryModel>,
) : FragmentStateAdapter(fm, lfc) {
    private val cates: List<LiveCmsCategoryModel>
    private var isEdit: Boolean = false
    /**
     * The page count is fixed from the list size at construction, so later changes to the list do
     * not change the number of pages.
     */
    private val length: Int

    init {
        this.cates = cates
        this.length = cates.size
    }

    /**
     * Only pages created after this call receive the new flag; pages that already exist learn of
     * the change through the 402 event that PurchasedCourseFragment posts.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    override fun getItemCount(): Int {
        return length
    }

    override fun createFragment(position: Int): Fragment {
        return PurchasedCoursePageFragment.newInstance(cates[position].categoryId, isEdit)
    }
}
