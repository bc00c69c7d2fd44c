/*
 * Shows purchased courses in three parts: a title bar with back, search and edit controls, a
 * horizontal tab strip, and a ViewPager2 of category pages. onActivityCreated sets up the bar, the
 * title and an empty tab list, then asks the presenter for categories. cmsCategorySuc later fills
 * the tabs and builds the pager from that same list, so tab index and page index match.
 * selectIndex is the state that keeps the highlighted tab and the current page in step, whichever
 * side changes first. The edit toggle posts its state on the bus.
 */
package cn.zenrito.purchasedcourses.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentCoursesPurchasedBinding
import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.purchasedcourses.adapter.CoursesPagerFragmentAdapter
import cn.zenrito.purchasedcourses.adapter.CoursesTabsAdapter
import cn.zenrito.purchasedcourses.presenter.CoursesPurchasedPresenter
import cn.zenrito.purchasedcourses.presenter.contract.CoursesPurchasedContract
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

class CoursesPurchasedFragment : BasePresentFragment<BaseContract.BaseView, CoursesPurchasedPresenter>(), CoursesPurchasedContract.View {
    private var mViewBinding: FragmentCoursesPurchasedBinding? = null
    private var pager2Adapter: CoursesPagerFragmentAdapter? = null
    private var tabAdapter: CoursesTabsAdapter? = null
    /**
     * Both the tab click listener and the pager callback write this. Each compares the new
     * position with it before acting, so neither sets off the other a second time.
     */
    var selectIndex = 0//当前选择的位置

    override fun initPresenter(): CoursesPurchasedPresenter {
        return CoursesPurchasedPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCoursesPurchasedBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run { titleBar(mViewBinding?.immBar).navigationBarColor(R.color.cl_ffffff).statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // addOnKeyListener still runs without a context, but every step after it needs one,
        // including requireContext in initTypes.
        if (context == null) return
        initImmersionBar()
        initTitle()
        initTypes()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_black_edit)
        mViewBinding?.viewTitle?.tvToolbarTitle?.setText("已购课程")
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener { v -> if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) _mActivity?.onBackPressed() }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener { v -> if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight)) ARouter.getInstance().build("/searchpurchased/courese").navigation() }
        // When not editing, a click only turns edit mode on. When already editing, a click first
        // posts event 403, if clickControl lets it through. setEdit then leaves edit mode and
        // posts 402 with false, so 403 always comes before 402.
        mViewBinding?.viewTitle?.imvToolbarRight2?.setOnClickListener { v ->
            if (isEdit) {
                if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight2)) {
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(403, null))
                }
            }
            setEdit()
        }
        // The right text button toggles edit mode through setEdit but never posts 403.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener { v -> setEdit() }
    }

    private var isEdit = false
    /**
     * Flips the mode and matches the controls to it. While editing, the text button is shown and
     * the icon becomes delete. Otherwise the text button is gone and the edit icon comes back.
     * Every flip posts 402 with the new value.
     */
    private fun setEdit() {
        isEdit = !isEdit
        mViewBinding?.viewTitle?.tvToolbarRight?.visibility = if (isEdit) View.VISIBLE else View.GONE
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_edit)
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(402, isEdit))
    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Created with the current selectIndex but no items; the items arrive in cmsCategorySuc.
        tabAdapter = CoursesTabsAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Example: selectIndex is 0 and tab 2 is tapped. selectIndex becomes 2, and the
                // strip highlights and scrolls to tab 2. Then setCurrentItem(2) fires
                // onPageSelected(2), which finds selectIndex already 2 and does nothing.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vp2Pages?.setCurrentItem(position)
                }
            }
        })
    }

    private fun initViewPager2(cates: List<CmsTagsModel>) {
        pager2Adapter = CoursesPagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe has already moved the page, so only the tab strip is updated here.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }

    private fun initData() {
        showLoading()
        mPresenter?.getCmsCategory(20)
    }

    /**
     * Tabs and pages are built from the same list, so index i means the same category in both.
     */
    override fun cmsCategorySuc(cates: List<CmsTagsModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }

    companion object {
        fun newInstance(): CoursesPurchasedFragment {
            // The bundle stays empty; no arguments are put into it.
            val args = Bundle()
            val fragment = CoursesPurchasedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
