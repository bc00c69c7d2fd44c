/*
 * Shows purchased live courses as a category tab strip above a ViewPager2 of pages, with toolbar
 * buttons for back, search and edit mode. onActivityCreated sets up the bars and the tab list,
 * then asks the presenter for categories; cmsCategorySuc fills the tabs and builds the pager. Tab
 * clicks and page swipes share selectIndex, each updating the other side and returning early when
 * the index is unchanged. setEdit toggles edit mode, pushes the flag to the pager adapter and
 * broadcasts it as event 402.
 */
package cn.zenrito.live.buycourse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.live.R
import cn.zenrito.live.buycourse.adapter.CoursesTabsAdapter
import cn.zenrito.live.buycourse.adapter.PagerFragmentAdapter
import cn.zenrito.live.buycourse.presenter.PurchasedCoursePresenter
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCourseContract
import cn.zenrito.live.databinding.FragmentLiveIsbuyBinding
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel

import com.gyf.immersionbar.ImmersionBar

/**
 * @Description 已购直播
 */
class PurchasedCourseFragment :
    BasePresentFragment<PurchasedCourseContract.View, PurchasedCoursePresenter>(),
    PurchasedCourseContract.View {

    /**
     * Nullable because the binding only exists once onCreateView has run.
     */
    private var mViewBinding: FragmentLiveIsbuyBinding? = null
    private var tabAdapter: CoursesTabsAdapter? = null
    private var pager2Adapter: PagerFragmentAdapter? = null
    var selectIndex = 0
    private var isEdit = false

    override fun initPresenter(): PurchasedCoursePresenter = PurchasedCoursePresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLiveIsbuyBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup stops if the fragment has no context, because initTypes calls requireContext.
        if (context == null) return

        initImmersionBar()
        initTitle()
        // initTypes must run before initData so that tabAdapter exists when the presenter's
        // category result reaches cmsCategorySuc.
        initTypes()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_black_edit)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已购直播"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight))
                start(SearchPurchasedCourseFragment.newInstance())
        }
        mViewBinding?.viewTitle?.imvToolbarRight2?.setOnClickListener {
            // The && means clickControl is consulted only while in edit mode. In that case the tap
            // posts event 403 first, and setEdit then leaves edit mode; outside edit mode the tap
            // just enters it.
            if (isEdit && clickControl(mViewBinding?.viewTitle?.imvToolbarRight2)){
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(403, null))
            }
            setEdit()
        }
        // This text button also toggles edit mode, though initTitle never makes it visible.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener {
            setEdit()
        }
    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = CoursesTabsAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A click on the tab that is already selected does nothing.
                if (selectIndex == position) return
                selectIndex = position
                tabAdapter?.setSelectIndex(selectIndex)
                mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                // Setting currentItem fires onPageSelected, which returns early because
                // selectIndex already equals position.
                mViewBinding?.vp2Pages?.currentItem = position
            }
        })
    }

    private fun initViewPager2(cates: List<LiveCmsCategoryModel>) {
        // The pages use childFragmentManager and this fragment's lifecycle, so they are tied to
        // this fragment rather than to the activity.
        pager2Adapter = PagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex == position) return
                selectIndex = position
                tabAdapter?.setSelectIndex(selectIndex)
                mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
            }
        })
    }

    private fun initData() {
        showLoading()
        mPresenter?.getCmsCategory(60)
    }

    fun setEdit() {
        // Example: if isEdit is false, it becomes true, the icon turns to delete, the adapter gets
        // true and event 402 carries true.
        isEdit = !isEdit
        pager2Adapter?.setEdit(isEdit)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_edit)
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(402, isEdit))
    }

    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        // The tabs are filled before the pager is built, so a tab row exists for every page the
        // pager can select.
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }

    companion object {
        fun newInstance(): PurchasedCourseFragment {
            val fragment = PurchasedCourseFragment()
            // Given an empty arguments Bundle; nothing is read from it in this class.
            return fragment.apply { arguments = Bundle() }
        }
    }
}
