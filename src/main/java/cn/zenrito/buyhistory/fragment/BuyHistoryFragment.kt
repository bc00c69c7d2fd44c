/*
 * Shows the purchase history screen: a title bar, a horizontal tab strip of tags and a ViewPager2
 * below it. onActivityCreated sets up the title and tabs, then asks the presenter for data; tags
 * come back through tagsSuc, which fills the strip and only then builds the pager. selectIndex is
 * shared by both widgets: a tab tap moves the pager and a swipe moves the highlight, each updating
 * only when the index really changes.
 */
package cn.zenrito.buyhistory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.buyhistory.adapter.BuyPagerFragmentAdapter
import cn.zenrito.buyhistory.adapter.TypesTitleAdapter
import cn.zenrito.buyhistory.presenter.BuyHistoryPresenter
import cn.zenrito.buyhistory.presenter.contract.BuyHistoryContract
import cn.zenrito.buyhistory.presenter.model.TagsModel
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentBuyHistoryBinding

import com.gyf.immersionbar.ImmersionBar

/**
 *@description 已购历史
 */
class BuyHistoryFragment :
    BasePresentFragment<BaseContract.BaseView, BuyHistoryPresenter>(),BuyHistoryContract.TabView {
    private var pager2Adapter: BuyPagerFragmentAdapter? = null
    /**
     * Current tab and page, starting at 0, which the tab adapter also receives as its first
     * selection.
     */
    private var selectIndex = 0
    var tabAdapter: TypesTitleAdapter? = null

    var mViewBinding: FragmentBuyHistoryBinding? = null

    companion object {

        fun newInstance(): BuyHistoryFragment {
            val args = Bundle()
            val fragment = BuyHistoryFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initPresenter(): BuyHistoryPresenter {
        return BuyHistoryPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
            .navigationBarColor(R.color.cl_ffffff).statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentBuyHistoryBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an attached context the title, tabs and request are all skipped.
        context ?: return

        initTitle()
        initTypes()

        // Tabs are set up before this request so tagsSuc has an adapter to fill.
        mPresenter?.getQueryList(30)
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_address_edt)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已购历史"

        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // The activity handles back only when clickControl returns true for this tap.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }

    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabAdapter = TypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Tapping the already selected tab returns at once. With selectIndex 0, tapping 2
                // sets it to 2, recolors the tabs, scrolls the strip and moves the pager to 2; the
                // resulting onPageSelected(2) finds the indices equal and does nothing.
                selectIndex = if (selectIndex != position) position else return
                tabAdapter?.setSelectIndex(selectIndex)
                mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)

                mViewBinding?.vp2Pages?.currentItem = position
            }
        })
    }

    private fun initPager(cates: List<TagsModel>) {
        // The page count comes from cates, the same list given to the tab strip, so tab i and page
        // i line up.
        pager2Adapter = BuyPagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe to a new page copies its position into selectIndex and the tab strip,
                // keeping highlight and page in step.
                if (selectIndex != position) {
                    selectIndex = position

                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }


    /**
     * @description 类型数据
     */
    override fun tagsSuc(cates: List<TagsModel>) {
        // The list replaces the tab rows; selectIndex is kept, so the highlight stays at the same
        // position.
        tabAdapter?.setNewList(cates)

        //初始化viewpager2
        initPager(cates)
    }
}
