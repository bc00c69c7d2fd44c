/*
 * Shows the results for one search key: a horizontal row of tags above a ViewPager2 of result
 * pages, plus a search field and a back button. The key comes from the arguments that newInstance
 * sets, and onActivityCreated reads it. initView then builds the tag adapter, and initViewPager2
 * wires that adapter to the pager. Tag clicks and page swipes share one local selectIndex, so each
 * keeps the other in step. Pressing search in the field posts event code 904 with the typed text
 * on the bus and does not change this screen.
 */
package cn.zenrito.search.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.search.R
import cn.zenrito.search.databinding.FragmentSearchResultBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.shortvideo.home.adapter.SearchPageAdapter
import cn.zenrito.shortvideo.home.adapter.SearchTagsAdapter
import com.gyf.immersionbar.ImmersionBar

/**
 * 搜索结果页面
 */
 class SearchResultFragment : BasePresentFragment<BaseContract.BaseView,SearchPresenter>(), SearchContract.SearchResultView {

    var mTagAdapter: SearchTagsAdapter? = null
    private var searchKey="";
    var mViewBinding: FragmentSearchResultBinding? = null

    companion object{
        /**
         * The key is stored under "searchKey", which onActivityCreated reads back with !!, so a
         * fragment made without this factory method returns early (no arguments) or throws
         * (arguments without the key).
         */
        fun newInstance(searchKey:String): SearchResultFragment {
            val bundle = Bundle()
            bundle.putString("searchKey", searchKey)
            val tabFragment = SearchResultFragment()
            tabFragment.setArguments(bundle)
            return tabFragment
        }
    }

    override fun initPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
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
        // Every later view access goes through mViewBinding with safe calls, so it silently does
        // nothing if the binding is null.
        mViewBinding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return mViewBinding?.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return;
        val arguments = arguments ?: return
        searchKey = arguments.getString("searchKey")!!

        // initView must run first, because initViewPager2 attaches its click listener to
        // mTagAdapter; reversed, mTagAdapter would still be null and tag clicks would never change
        // pages.
        initView()
        initViewPager2()
    }


    private fun initView() {
        // The current key is only a hint, so the field itself starts empty.
        mViewBinding?.edtHotkey?.hint=searchKey
        mTagAdapter = SearchTagsAdapter(requireContext(), 0)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBinding?.rvHotWork?.layoutManager =linearLayoutManager
        mViewBinding?.rvHotWork?.adapter =mTagAdapter

        // Tag positions map straight to pager positions: tapping tag n calls setCurrentItem(n).
        mTagAdapter?.setNewList(resources.getStringArray(R.array.search_tags_name).asList())




        mViewBinding?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.imvBack)) {
                _mActivity.onBackPressed()
            }
        }
        mViewBinding?.edtHotkey?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override
            fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a whitespace-only entry posts nothing.
                    val currentKey: String? = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                    if (!currentKey.isNullOrEmpty()) {
                        // 搜索
                      BusProvider.newInstance().post(EventMessage.getSimpleEMsg(904, currentKey))
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false
            }
        })

    }

    private fun initViewPager2() {
        // Both listeners capture this one variable, and it holds the index of the tag and page
        // currently shown.
        var selectIndex = 0
        val mPageAdapter = SearchPageAdapter(childFragmentManager, lifecycle, searchKey)
        mViewBinding?.vpViewpage2?.adapter = mPageAdapter
        mTagAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // This guard stops a feedback loop. For example, tapping tag 2 while on page 0
                    // sets selectIndex to 2 and calls setCurrentItem(2). The pager then fires
                    // onPageSelected(2), which finds the index unchanged and returns.
                    if (selectIndex != position) {
                        selectIndex = position
                        mTagAdapter?.setSelectIndex(selectIndex)
                        mViewBinding?.rvHotWork?.scrollToPosition(selectIndex)
                        mViewBinding?.vpViewpage2?.setCurrentItem(position)

                    }
            }
        })
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe only updates the tag highlight and scroll position; the pager has
                // already moved.
                if (selectIndex != position) {
                    selectIndex = position
                    mTagAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvHotWork?.scrollToPosition(selectIndex)
                }
            }
        })
    }
}
