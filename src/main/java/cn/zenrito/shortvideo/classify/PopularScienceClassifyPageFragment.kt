/*
 * Shows a horizontal title strip above a ViewPager2 with the three classify pages, and keeps the
 * two in sync. The bundle from newInstance gives categoryId and type to every page, and
 * childPageType picks the page that opens first. selectIndex is the shared state: a tab click and
 * a page swipe both update it along with the highlight and the pager.
 */
package cn.zenrito.shortvideo.classify

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentPopularScienceClassifyPageBinding
import cn.zenrito.shortvideo.home.adapter.PopularScienceClassifyTitleAdapter

class PopularScienceClassifyPageFragment :
    BaseVmFragment<FragmentPopularScienceClassifyPageBinding>() {
    private var pageType = 0
    private var categoryId = 0
    private var chilePageType = 0
    /**
     * Arguments must be read before initView, because initViewPager2 uses categoryId, pageType and
     * chilePageType.
     */
    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            pageType = it.getInt("type", 0)
            categoryId = it.getInt("categoryId", 0)
            chilePageType = it.getInt("childPageType", 0)
        }
        initView()
        initData()
    }

    override fun getLayoutId() = R.layout.fragment_popular_science_classify_page

    private var classifyTitleAdapter: PopularScienceClassifyTitleAdapter? = null
    /**
     * Both listeners change state only when the position differs from selectIndex. A tab click
     * sets currentItem, which fires onPageSelected, but that call then finds selectIndex already
     * equal and stops there.
     */
    private var selectIndex = 0

    override fun initView() {
        binding?.rvClassifyTypeTitle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with selectIndex 0, because chilePageType is applied later, at the
        // end of initViewPager2.
        classifyTitleAdapter = PopularScienceClassifyTitleAdapter(requireContext(), selectIndex)
        binding?.rvClassifyTypeTitle?.adapter = classifyTitleAdapter
        initViewPager2()
    }

    private fun initData() {
        // The tab titles come from a string array resource, while the page count stays fixed at 3
        // in ClassifyPageFragmentAdapter.
        classifyTitleAdapter?.setNewList(
            resources.getStringArray(R.array.popular_science_classify_tab).asList()
        )
    }

    private fun initViewPager2() {
        val pagerAdapter = ClassifyPageFragmentAdapter(childFragmentManager, lifecycle, categoryId, pageType)
        // With state saving off, ViewPager2 does not restore its page after recreation, so the
        // start page always comes from childPageType.
        binding?.vpViewpage2?.isSaveEnabled = false
        binding?.vpViewpage2?.adapter = pagerAdapter

        classifyTitleAdapter?.itemClickListener =
            BaseAdapter.OnItemClickListener { adapter, view, position ->
                if (selectIndex != position) {
                    selectIndex = position
                    classifyTitleAdapter?.setSelectIndex(selectIndex)
                    binding?.rvClassifyTypeTitle?.scrollToPosition(selectIndex)
                    binding?.vpViewpage2?.currentItem = position
                }
            }
        binding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A swipe updates only the title strip, because the pager is already on the new page.
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    classifyTitleAdapter?.setSelectIndex(selectIndex)
                    binding?.rvClassifyTypeTitle?.scrollToPosition(selectIndex)
                }
            }
        })
        // Applies the start page after both listeners are registered. For example, childPageType 1
        // highlights tab 1 and opens the audio page.
        selectIndex = chilePageType
        classifyTitleAdapter?.setSelectIndex(selectIndex)
        binding?.rvClassifyTypeTitle?.scrollToPosition(selectIndex)
        binding?.vpViewpage2?.setCurrentItem(selectIndex)
    }


    companion object {

        /**
         * Stores the arguments in a Bundle so they are still there when the system recreates the
         * fragment; init reads them back with 0 as the default.
         */
        fun newInstance(categoryId: Int, type: Int = 0, childPageType: Int = 0) =
            PopularScienceClassifyPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("categoryId", categoryId)
                    putInt("childPageType", childPageType)
                }
            }
    }
}
