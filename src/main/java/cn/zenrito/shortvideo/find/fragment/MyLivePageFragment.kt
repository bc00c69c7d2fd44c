/*
 * Shows a horizontal strip of live-category tabs above a ViewPager2 with one page per category.
 * The "type" argument chooses which category code the presenter is asked for. cmsCategorySuc fills
 * the tabs and builds the pager from the same list, so tab i and page i are the same category. Tab
 * taps and page swipes both update selectIndex and keep the other control in step. initView must
 * run before the categories arrive, because cmsCategorySuc uses tabAdapter.
 */
package cn.zenrito.shortvideo.find.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.live.databinding.FragmentLiveFindVideoBinding
import cn.zenrito.live.mylive.presenter.MyLiveHomePresenter
import cn.zenrito.live.mylive.presenter.contract.MyLiveHomeContract
import cn.zenrito.live.page.home.adapter.LiveTypesTitleAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.shortvideo.course.adapter.MyLiveListPagerAdapter

/**
 * @Description 我的直播
 */
class MyLivePageFragment : BasePresentFragment<MyLiveHomeContract.View, MyLiveHomePresenter>(), MyLiveHomeContract.View {
    companion object {
        /**
         * The type is kept in the arguments and read back in onActivityCreated, defaulting to 0.
         */
        fun newInstance(type: Int): MyLivePageFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MyLivePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var type:Int = 0
    /**
     * Index of the highlighted tab, shared by the tab-click and page-change handlers; it starts at
     * 0, so the first tab is highlighted.
     */
    private var selectIndex: Int = 0
    private var tabAdapter: LiveTypesTitleAdapter? = null

    private var mViewBinding: FragmentLiveFindVideoBinding? = null

    override fun initPresenter(): MyLiveHomePresenter {
        return MyLiveHomePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLiveFindVideoBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Without a context or arguments, neither the tabs nor the request are set up, so no
     * categories load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        if (arguments == null) return
        type = arguments?.getInt("type", 0)?:0
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = LiveTypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
    }

    private fun initData() {
        // Type 0 requests code 50 and any other type requests 60; for example, type 1 asks for 60.
        mPresenter?.getCmsCategory(if(type == 0) 50 else 60)
    }

    private fun initViewPager2(cates: List<LiveCmsCategoryModel>) {
        val pageAdapter =
            MyLiveListPagerAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Setting currentItem fires onPageSelected, which then finds selectIndex already
                // equal to the position and does nothing, so the tab is updated only once.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vpViewpage2?.currentItem = position
                }
            }

        })
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // On a swipe the pager is already on the new page, so only the tab highlight and the
            // strip's scroll position follow it.
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }

    /**
     * The tabs are filled before the pager and the click listener are built, so both use the same
     * category list.
     */
    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }
}
