/*
 * Supplies one LikeLivePageFragment per category to a ViewPager2, passing each page its category
 * id, the fixed type and the current edit flag.
 */
package cn.zenrito.live.like.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.live.like.fragment.LikeLivePageFragment
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

class LikePagerFragmentAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    cates: List<LiveCmsCategoryModel>,
    private val type: Int
) :
    FragmentStateAdapter(fm, lfc) {
    /**
     * The page count is taken from the list size once, at construction.
     */
    private val length = cates.size
    private var isEdit: Boolean = false
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }
    private val cates: List<LiveCmsCategoryModel> = cates
    override fun getItemCount(): Int = length

    /**
     * The edit flag is read when each page is built, so setEdit reaches only pages created after
     * the call.
     */
    override fun createFragment(position: Int): Fragment =
        LikeLivePageFragment.newInstance(cates[position].categoryId, type, isEdit)

}
