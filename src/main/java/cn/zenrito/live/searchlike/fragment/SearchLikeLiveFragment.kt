/*
 * Shows a horizontal strip of category tabs above a ViewPager2 of pages, both filled from one
 * category list that the presenter loads. The type argument picks which category channel is
 * requested, and it is passed on to every page. onActivityCreated reads the type, sets up the tabs
 * and then requests data. cmsCategorySuc fills the tabs and only then builds the pager. The tab
 * click listener and the page callback share selectIndex and each updates the other view.
 */
package cn.zenrito.live.searchlike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.live.buycourse.adapter.CoursesTabsAdapter
import cn.zenrito.live.buycourse.presenter.PurchasedCoursePresenter
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCourseContract
import cn.zenrito.live.databinding.FragmentLikeLiveBinding
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.live.searchlike.adapter.LikePagerFragmentAdapter

class SearchLikeLiveFragment :
    BasePresentFragment<PurchasedCourseContract.View, PurchasedCoursePresenter>(),
    PurchasedCourseContract.View {

    companion object {
        fun newInstance(type: Int): SearchLikeLiveFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = SearchLikeLiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mViewBinding: FragmentLikeLiveBinding? = null

    /**
     * This default holds until the arguments are read, and it selects channel 50 in initData.
     */
    private var type = 10

    private var tabAdapter: CoursesTabsAdapter? = null

    private var pager2Adapter: LikePagerFragmentAdapter? = null

    var selectIndex = 0

    override fun initPresenter(): PurchasedCoursePresenter = PurchasedCoursePresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLikeLiveBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a context or arguments, setup stops here, so no tabs are built and no data is
        // requested.
        context ?: return

        arguments ?: return

        type = arguments?.getInt("type", 10) ?: 10

        initTypes()
        initData()

    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        tabAdapter = CoursesTabsAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Clicking the tab that is already selected does nothing. Moving the pager fires
                // onPageSelected, where the now-equal index stops a second update.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vp2Pages?.currentItem = position
                }
            }
        })
    }


    private fun initViewPager2(cates: List<LiveCmsCategoryModel>) {
        // Keeps every page alive, so 5 categories give a limit of 5. An empty list falls back to
        // the default, because ViewPager2 rejects 0.
        mViewBinding?.vp2Pages?.offscreenPageLimit =
            if (cates.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else cates.size
        pager2Adapter = LikePagerFragmentAdapter(childFragmentManager, lifecycle, cates, type)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        // Swiping moves the tab highlight. After a tab click, selectIndex already matches, so the
        // callback skips.
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(
                        selectIndex
                    )
                }
            }
        })
    }


    private fun initData() {
        showLoading()
        // type 10 asks for category channel 50, any other type for 60
        mPresenter?.getCmsCategory(if (type== 10) 50 else 60 )
    }

    /**
     * Tabs and pages are built from this same list, so a tab's index and its page's index line up.
     */
    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)

    }

}
