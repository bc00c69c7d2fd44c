/*
 * Shows a horizontal strip of category tabs above a ViewPager2 of category pages, both built from
 * one category list fetched through the presenter. onCreateView inflates the binding, and
 * onActivityCreated then reads the type argument, builds the empty tab strip and requests the
 * categories. cmsCategorySuc fills the tabs and creates the pager. selectIndex is the shared
 * selected position that tab clicks and page swipes both update, which keeps the two views in
 * step.
 */
package cn.zenrito.live.page.find.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.databinding.FragmentLiveFindVideoBinding
import cn.zenrito.live.page.home.adapter.LiveTypesTitleAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.shortvideo.find.adapter.LiveFindFragmentAdapter
import cn.zenrito.shortvideo.home.presenter.LiveShortVideoPagePresenter
import cn.zenrito.shortvideo.home.presenter.contract.LiveShortVideoPageContract

class LiveFindVideoPageFragment :
    BasePresentFragment<BaseContract.BaseView, LiveShortVideoPagePresenter>(),
    LiveShortVideoPageContract.View {
    companion object {
        /**
         * onActivityCreated reads the type back under the same key and hands it to the pager
         * adapter.
         */
        fun newInstance(type: Int): LiveFindVideoPageFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            return LiveFindVideoPageFragment().apply {
                arguments = bundle
            }
        }
    }

    private var type: Int = 0
    private var mViewBinding: FragmentLiveFindVideoBinding? = null
    private var tabAdapter: LiveTypesTitleAdapter? = null
    private var selectIndex = 0 //标签选中
    override fun initPresenter(): LiveShortVideoPagePresenter {
        return LiveShortVideoPagePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLiveFindVideoBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context, no views are set up and no data is requested.
        if (context == null) return
        arguments?.getInt("type", 0)?.let {
            type = it
        }
        initView()
        initData()
    }


    private fun initView() {
        mViewBinding?.rvTypesTitle?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The tab adapter exists before categories arrive so that cmsCategorySuc can fill it. It
        // starts by highlighting selectIndex, which is 0 on the first setup.
        tabAdapter = LiveTypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
    }

    private fun initData() {
        mPresenter?.getCmsCategory(50)
    }

    private fun initViewPager2(cateList: List<LiveCmsCategoryModel>) {

        val adapter = LiveFindFragmentAdapter(childFragmentManager, lifecycle, cateList, type)
        // Turns off ViewPager2's own view-state saving, so the view does not restore the current
        // page when it is recreated.
        mViewBinding?.vpViewpage2?.isSaveEnabled = false
        mViewBinding?.vpViewpage2?.adapter = adapter
        tabAdapter?.itemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Tapping tab 2 while on page 0 sets selectIndex to 2 before paging. The
                // onPageSelected(2) that follows then finds nothing changed and does not repeat
                // the highlight or the scroll.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vpViewpage2?.setCurrentItem(position)
                }
            }
        }
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // A swipe updates the tab highlight and scrolls the strip but never calls
            // setCurrentItem, so it cannot loop back into the pager.
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }

    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        // The tabs get the list before the pager is built, so tab n and page n refer to the same
        // category.
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }

}
