/*
 * Shows the live-course categories as a horizontal tab strip above a ViewPager2 of pages, and
 * keeps both on the same selected index. init sets up the tab list and asks LiveVm for the
 * categories. When they arrive, observe puts a recommended entry with categoryId 0 at the front,
 * fills the tabs and only then builds the pager. Tab taps and page swipes both update
 * mSelectIndex, the tab highlight and the tab scroll position.
 */
package cn.zenrito.course.live.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.course.R
import cn.zenrito.course.adapter.LiveCourseFragmentAdapter
import cn.zenrito.course.databinding.FragmentLiveCourseBinding
import cn.zenrito.course.live.LiveVm
import cn.zenrito.course.live.adapter.LiveCourseTypesTitleAdapter
import cn.zenrito.course.live.model.LiveCategoryTitleBean

class LiveCoursePageFragment : BaseVmFragment<FragmentLiveCourseBinding>() {

    private var mTabAdapter: LiveCourseTypesTitleAdapter? = null
    private var mLiveVm: LiveVm? = null
    /**
     * This is the index of the selected tab and page. It starts at 0, so the first tab, the
     * recommended entry, is highlighted.
     */
    private var mSelectIndex = 0

    companion object {
        fun newInstance(): LiveCoursePageFragment {
            val args = Bundle()
            val fragment = LiveCoursePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_live_course

    override fun init(savedInstanceState: Bundle?) {

        binding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mTabAdapter = LiveCourseTypesTitleAdapter(requireContext(), mSelectIndex)
        binding?.rvTypesTitle?.adapter = mTabAdapter
        // The pager is not built here, because it waits for the category list delivered to
        // observe.
        mLiveVm?.categoryTitleList()
    }

    override fun initFragmentViewModel() {
        mLiveVm = getFragmentViewModel(LiveVm::class.java)
    }

    private fun initViewPager2(cateList: List<LiveCategoryTitleBean>){
        val fragmentAdapter = LiveCourseFragmentAdapter(
            childFragmentManager,
            lifecycle,
            cateList
        )
        // This stops ViewPager2 from saving and restoring its own state, so it starts from the
        // adapter set below.
        binding?.vpViewpage2?.isSaveEnabled = false
        binding?.vpViewpage2?.adapter = fragmentAdapter

        mTabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // mSelectIndex is updated before currentItem is set. The onPageSelected call that
                // follows then sees an equal index and does nothing, so the two listeners do not
                // repeat each other's work.
                if (mSelectIndex != position){
                    mSelectIndex = position
                    mTabAdapter?.setSelectIndex(mSelectIndex)
                    binding?.rvTypesTitle?.scrollToPosition(mSelectIndex)
                    binding?.vpViewpage2?.currentItem = position
                }
            }
        })

        binding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                if (mSelectIndex != position){
                    mSelectIndex = position
                    mTabAdapter?.setSelectIndex(mSelectIndex)
                    binding?.rvTypesTitle?.scrollToPosition(mSelectIndex)
                }
            }
        })
    }

    override fun observe() {
        mLiveVm?.categoryTitleListLiveData?.observe(this) { cateList ->
            val vipBean = LiveCategoryTitleBean()
            vipBean.categoryId = 0
            vipBean.name = "推荐"
            // Inserting at index 0 moves every fetched category one place to the right, so both
            // tab and page positions count the added entry.
            cateList.add(0,vipBean)
            mTabAdapter?.setNewList(cateList)
            initViewPager2(cateList)
        }
        mLiveVm?.errorLiveData?.observe(this) {
        }
    }
}
