/*
 * Runs the purchased-course search screen: a keyword box, a horizontal tab strip and a ViewPager2
 * of result pages. selectIndex is shared by the tab click listener and the page-change callback,
 * so picking a tab or swiping a page keeps both in step. Pressing search does not call the pages;
 * it posts the trimmed keyword on the RxBus. The pager starts with a single page whose categoryId
 * is 0, while cmsCategorySuc fills only the tab strip.
 */
package cn.zenrito.purchasedcourses.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentSearchCoursesPurchasedBinding
import cn.zenrito.home.presenter.model.CmsTagsModel
import cn.zenrito.purchasedcourses.adapter.CoursesTabsAdapter
import cn.zenrito.purchasedcourses.presenter.SearchCoursesPurchasedPresenter
import cn.zenrito.purchasedcourses.presenter.contract.SearchCoursesPurchasedContract
import cn.zenrito.purchasedcourses.search.adapter.SearchCoursesPagerFragmentAdapter

import com.gyf.immersionbar.ImmersionBar

/**
 * 已购课程
 */
class SearchCoursesPurchasedFragment : BasePresentFragment<BaseContract.BaseView, SearchCoursesPurchasedPresenter>(), SearchCoursesPurchasedContract.View {

    private var tabAdapter: CoursesTabsAdapter? = null
    private var pager2Adapter: SearchCoursesPagerFragmentAdapter? = null

    /**
     * Index of the selected tab and page; it is the only state that ties the tab strip to the
     * pager.
     */
    var selectIndex = 0//选中UI
    private var mViewBinding : FragmentSearchCoursesPurchasedBinding?=null
    /**
     * The presenter is created with this fragment as its view, so its category results arrive
     * through cmsCategorySuc.
     */
    override fun initPresenter(): SearchCoursesPurchasedPresenter = SearchCoursesPurchasedPresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentSearchCoursesPurchasedBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // If the fragment is no longer attached, setup stops here, before any view is touched or
        // requireContext is called. The key listener is registered before this check.
        context ?: return
        initImmersionBar()
        initTitle()
        initTypes()
        // The pager gets one entry, all, with categoryId 0. This gives it exactly one page before
        // any categories are loaded.
        var tabs = mutableListOf<CmsTagsModel>()
        var all = CmsTagsModel().apply {
            categoryId = 0
        }
        tabs.add(all)
        initViewPager2(tabs)
        // Focusing and opening the keyboard is delayed by 500 ms. The runnable checks context
        // again because the fragment may detach during the delay.
        mViewBinding?.edtHotkey?.postDelayed(Runnable {
            mViewBinding?.edtHotkey?.requestFocus()
            val ctx = context ?: return@Runnable
            var imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mViewBinding?.edtHotkey, 0)
        }, 500)
    }



    private fun initTitle() {
        mViewBinding?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.imvBack)) {
                _mActivity.finish()
            }
        }
        mViewBinding?.edtHotkey?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a query of only spaces becomes empty and nothing is
                    // posted.
                    var key = mViewBinding?.edtHotkey?.getText()?.toString()?.trim()
                    if(!key.isNullOrEmpty()){
                        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(401, key));
                    }
                }
                // Returning false leaves the editor action unconsumed, so the system's default
                // handling still runs after the post.
                return false;
            }
        })
    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabAdapter = CoursesTabsAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The inequality guard stops the two listeners from echoing each other. A tab
                // click at position 2 sets selectIndex to 2 and then calls setCurrentItem(2). The
                // resulting onPageSelected(2) sees no change and returns.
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
        // One offscreen page per category keeps every page alive while swiping. ViewPager2 accepts
        // only values of 1 or more, or its default constant, so the list must not be empty; here
        // it holds one entry.
        mViewBinding?.vp2Pages?.offscreenPageLimit = cates.size
        pager2Adapter = SearchCoursesPagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe updates the tab highlight and scroll but not the pager, since the pager
                // has already moved.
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

    override fun cmsCategorySuc(cates: List<CmsTagsModel>) {
        // Only the tab strip receives the loaded categories; the pager keeps the single entry it
        // was built with.
        tabAdapter?.setNewList(cates)
    }
    companion object {
        /**
         * The arguments bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): SearchCoursesPurchasedFragment {
            val args = Bundle()
            val fragment = SearchCoursesPurchasedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
