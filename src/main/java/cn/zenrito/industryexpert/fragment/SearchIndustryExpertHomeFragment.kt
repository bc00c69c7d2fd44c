/*
 * Searches industry experts by a typed keyword and shows the paged results in a pull-to-refresh
 * list. The keyboard's search action saves the trimmed keyword and asks the presenter for page 1.
 * Pull-down repeats page 1, and pull-up asks for the page after the last one accepted. Results
 * come back through getExpertListSuc, which replaces or appends adapter items, records the page
 * and switches between the list and the empty view. Setup runs in onActivityCreated, after
 * onCreateView has made the binding.
 */
package cn.zenrito.industryexpert.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentSearchIndustryExpertBinding
import cn.zenrito.industryexpert.adapter.IndustryExpertAdapter
import cn.zenrito.industryexpert.presenter.IndustryExpertListContract
import cn.zenrito.industryexpert.presenter.IndustryExpertListPresenter
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchIndustryExpertHomeFragment :
    BasePresentFragment<IndustryExpertListContract.View, IndustryExpertListPresenter>(),
    IndustryExpertListContract.View, OnRefreshListener, OnLoadMoreListener {


    private var mViewBinding: FragmentSearchIndustryExpertBinding? = null
    /**
     * Stays 0 in this screen but is sent with every list request.
     */
    private var categoryId = 0
    private var industryExpertAdapter: IndustryExpertAdapter? = null

    override fun initPresenter(): IndustryExpertListPresenter {
        return IndustryExpertListPresenter(this)
    }

    companion object {
        fun newInstance(): SearchIndustryExpertHomeFragment {
            val bundle = Bundle()
            val fragment = SearchIndustryExpertHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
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
        mViewBinding = FragmentSearchIndustryExpertBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A detached fragment skips all setup, so no listeners or adapter are installed.
        if(context == null) return
        initImmersionBar()
        initTitle()
        initView()
    }

    private fun initTitle() {
        mViewBinding?.imvBack?.setOnClickListener {
            if (this.clickControl(mViewBinding?.imvBack))
                _mActivity.onBackPressed()
        }
        mViewBinding?.edtHotkey?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is kept in a field so refresh and load more can reuse it later.
                searchKey = mViewBinding?.edtHotkey?.text?.toString()?.trim().toString();
                // An empty keyword sends no request and leaves the current list as it is.
                if (searchKey.isNotEmpty()) {
                    searchData();
                }
            }
            // Returning false leaves the editor's own action handling in place.
            return@setOnEditorActionListener false
        }

        // Waits 500 ms, then focuses the field and opens the soft keyboard. If the fragment has
        // lost its context by then, the keyboard is not shown.
        mViewBinding?.edtHotkey?.postDelayed({
            mViewBinding?.edtHotkey?.requestFocus()
            val imm: InputMethodManager =
                (context ?: return@postDelayed).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mViewBinding?.edtHotkey, 0)
        }, 500)

    }

    /**
     * Last page accepted by getExpertListSuc; load more asks for pageNum + 1. Example: after pages
     * 1 and 2 it is 2, so the next request is 3. If page 3 comes back empty it stays 2, and the
     * next pull-up asks for 3 again.
     */
    private var pageNum = 1
    private var searchKey = ""

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        industryExpertAdapter = IndustryExpertAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = industryExpertAdapter
        industryExpertAdapter?.setItemClickListener(object :
            BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    val data =
                        industryExpertAdapter?.getMListItem(position)
                    // Opens the personal page with the tapped expert's id as userId.
                    ARouter.getInstance()
                        .build("/personal/page")
                        .withInt("userId", data?.id!!)
                        .navigation()
                }
            }
        })
    }

    /**搜索*/
    private fun searchData() {
        mPresenter?.getExpertList(categoryId, searchKey, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With no keyword nothing has been searched yet, so the spinner is just stopped.
        if (searchKey.isEmpty()) {
            refreshLayout.finishRefresh()
            return
        }
        // Ends the refresh animation after 1000 ms whatever the result, so it cannot spin forever
        // if no success callback arrives.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        searchData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (searchKey.isEmpty()) {
            refreshLayout.finishLoadMore()
            return
        }
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        mPresenter?.getExpertList(categoryId, searchKey, pageNum + 1)
    }


    override fun getExpertListSuc(experts: IndustryExpertBean, pageNum: Int) {
        // Page 1 replaces the whole list, even with an empty result, so a new keyword clears the
        // old matches.
        if (pageNum == 1) {
            this.pageNum = pageNum
            industryExpertAdapter?.setNewList(experts.list)
        } else {
            // Later pages are appended and advance pageNum only when they contain items.
            if (experts.list.isNotEmpty()) {
                this.pageNum = pageNum
                industryExpertAdapter?.addAll(experts.list)
            }
        }

        // The list and the empty view are toggled in opposite ways, based on the adapter's total
        // item count.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility =
            if (industryExpertAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
            if (industryExpertAdapter?.itemCount == 0) View.VISIBLE else View.GONE

        // Both animations are finished because this callback cannot tell whether a refresh or a
        // load more started the request.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }


}
