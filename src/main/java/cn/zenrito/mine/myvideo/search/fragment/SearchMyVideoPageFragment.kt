/*
 * Shows one page of the search home: a horizontal strip of category titles above an inner
 * ViewPager2 of category lists. onActivityCreated reads type from the arguments, builds the title
 * adapter and asks the presenter for categories. The reply arrives in cmsCategorySuc, which fills
 * the titles and builds the pager. selectIndex is shared by title taps and swipes so the strip and
 * the pager point at the same category.
 */
package cn.zenrito.mine.myvideo.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mine.databinding.FragmentVideoVideoCourseBinding
import cn.zenrito.mine.myvideo.presenter.MyVideoHomePresenter
import cn.zenrito.mine.myvideo.presenter.contract.MyVideoHomeContract
import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel
import cn.zenrito.mine.myvideo.search.adapter.MyVideoListPagerAdapter
import cn.zenrito.shortvideo.home.adapter.VideoTypesTitleAdapter

class SearchMyVideoPageFragment : BasePresentFragment<MyVideoHomeContract.View, MyVideoHomePresenter>(), MyVideoHomeContract.View {

    private var mViewBinding: FragmentVideoVideoCourseBinding? = null
    private var tabAdapter: VideoTypesTitleAdapter? = null

    /**
     * Index of the selected category, the same for title position and pager page; it starts at 0.
     */
    private var selectIndex = 0
    /**
     * Comes from the "type" argument, where 0 is the first page of the outer pager and 1 the
     * second.
     */
    private var type = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentVideoVideoCourseBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (context == null) return
        // With no arguments, setup stops here and no categories are requested.
        arguments?.apply {
            type = getInt("type", 0)
        } ?: return
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is built with selectIndex 0, so the first title is highlighted before any
        // data arrives.
        tabAdapter = VideoTypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
    }

    private fun initData() {
        // Maps the page type to a category request code: type 0 asks with 50, and any other type
        // (for example 1) asks with 60.
        mPresenter?.getCmsCategory(if (type == 0) 50 else 60)
    }

    private fun initViewPager2(cates: List<VideoCmsCategoryModel>) {
        // An empty cates keeps the default limit, because ViewPager2 rejects a limit of 0. Every category page is
        // created and kept alive, so memory grows with cates.size.
        mViewBinding?.vpViewpage2?.offscreenPageLimit = if (cates.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else cates.size
        val sectionPagerAdapter = MyVideoListPagerAdapter(childFragmentManager, lifecycle, cates, type)
        mViewBinding?.vpViewpage2?.adapter = sectionPagerAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // selectIndex is set before setCurrentItem, so the onPageSelected that follows
                // sees an equal index and does not repeat the strip update. This setCurrentItem
                // call animates the change.
                if (this@SearchMyVideoPageFragment.selectIndex != position) {
                    this@SearchMyVideoPageFragment.selectIndex = position
                    tabAdapter?.setSelectIndex(this@SearchMyVideoPageFragment.selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(this@SearchMyVideoPageFragment.selectIndex)
                    mViewBinding?.vpViewpage2?.setCurrentItem(position)
                }
            }
        })
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe updates and scrolls the title strip only, since the pager has already
                // moved.
                if (this@SearchMyVideoPageFragment.selectIndex != position) {
                    this@SearchMyVideoPageFragment.selectIndex = position
                    tabAdapter?.setSelectIndex(this@SearchMyVideoPageFragment.selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(this@SearchMyVideoPageFragment.selectIndex)
                }
            }
        })
    }

    companion object {
        fun newInstance(type: Int) =
            SearchMyVideoPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

    override fun cmsCategorySuc(cates: List<VideoCmsCategoryModel>) {
        // The titles are set from the same list that builds the pager, so title positions and page
        // positions match.
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }

    /**
     * MyVideoHomePresenter is given this fragment as its view, which implements cmsCategorySuc for
     * the category result.
     */
    override fun initPresenter() = MyVideoHomePresenter(this)
}
