/*
 * A search screen over browsing history: a three-column grid of tag titles from a string array
 * sits above a ViewPager2 whose pages come from SearchPagerFragmentAdapter, which is built from
 * the same list. Tapping a tag and swiping a page both go through selectIndex, so each one keeps
 * the other in step. Pressing the keyboard's search action posts the trimmed, non-empty text on
 * the bus as event 904 for listeners elsewhere. The binding is inflated in onCreateView and only
 * used from onActivityCreated onward.
 */
package cn.zenrito.mine.history.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentSearchHistoryBinding
import cn.zenrito.mine.history.adapter.TagsAdapter
import cn.zenrito.mine.history.presenter.HistoryPresenter
import cn.zenrito.mine.history.presenter.contract.HistoryContract
import cn.zenrito.mine.history.search.adapter.SearchPagerFragmentAdapter
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的浏览历史.
 *
 */
class SearchHistoryFragment :
    BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(),
    HistoryContract.View {
    /**
     * Set in onCreateView and read with ?. everywhere, so a missing binding turns each view call
     * into a no-op.
     */
    private var mViewBinding: FragmentSearchHistoryBinding? = null
    private var pager2Adapter: SearchPagerFragmentAdapter? = null
    private var mTagsAdapter: TagsAdapter? = null
    /**
     * Index of the selected tag and page, shared by the tag click listener and the page callback;
     * 0 matches ViewPager2's first page.
     */
    private var selectIndex = 0



    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar settings are applied again each time the fragment comes
        // back to the foreground.
        initImmersionBar()
    }

    /**
     * 初始化沉浸式.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    companion object {
        /**
         * The arguments Bundle is empty but set, so arguments is non-null for this fragment.
         */
        fun newInstance(
        ): SearchHistoryFragment {
            val args = Bundle()
            val fragment = SearchHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentSearchHistoryBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all view setup when the fragment has no context.
        if (context == null) return// 上下文判断
        initView()
        onViewClick()
    }


    private fun initView() {

        mTagsAdapter = TagsAdapter(requireContext())
        mViewBinding?.rvTypesTitle?.layoutManager = GridLayoutManager(context, 3)
        mViewBinding?.rvTypesTitle?.adapter = mTagsAdapter
        // This screen's pages are goods, videos, courses (SearchPagerFragmentAdapter), three to a row,
        // while history_tags titles HistoryFragment's pages in another order (videos, courses, goods).
        val array = resources.getStringArray(R.array.search_history_tags).asList()
        mTagsAdapter?.setNewList(array)
        mTagsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                // Tapping the selected tag again does nothing; otherwise setCurrentItem below
                // fires onPageSelected, which finds selectIndex already equal and skips its
                // update.
                if (selectIndex != position) {
                    selectIndex = position
                    mTagsAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vp2Pages?.setCurrentItem(position)
                }
            }

        })
        initViewPager2(array)
        mViewBinding?.edtHistoryKey?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key =
                    mViewBinding?.edtHistoryKey?.text?.toString()?.trim()?.toString()
                if (!key.isNullOrEmpty()) {
                    BusProvider.newInstance()
                        .post(
                            EventMessage.getSimpleEMsg(904, key)
                        )

                }
            }
            // Returning false leaves the action unconsumed, so the view's default editor handling
            // still runs.
            false
        }
        //延迟500ms，展示键盘
        mViewBinding?.edtHistoryKey?.postDelayed({
            // Context is checked inside the delayed block because the fragment may detach during
            // the wait; the block then returns without showing the keyboard.
            mViewBinding?.edtHistoryKey?.requestFocus()
            val imm: InputMethodManager =
                (context ?: return@postDelayed).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mViewBinding?.edtHistoryKey, 0)
        }, 500)
    }

    private fun initViewPager2(cates: List<String>) {
        // Keeps up to three pages on each side of the current one created, so switching among
        // nearby tags does not rebuild their fragments.
        mViewBinding?.vp2Pages?.offscreenPageLimit = 3
        pager2Adapter = SearchPagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for swipes and for tag taps; it never calls setCurrentItem, because the pager
            // already shows this position.
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    mTagsAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }

    private fun onViewClick() {
        mViewBinding?.imvBack?.setOnClickListener {
            // Going back happens only when clickControl allows this click.
            if (clickControl(mViewBinding?.imvBack)) {
                _mActivity.onBackPressed()
            }
        }
    }
}
