/*
 * Shows search results in a two-column grid; tapping an item opens the video player route with
 * that item's videoId. onActivityCreated calls initView before initData. initView registers the
 * fragment as both refresh and load-more listener, then builds the adapter and its click handler.
 * The presenter is created with this fragment as its view.
 */
package cn.zenrito.search.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.home.adapter.SearchTabsAdapter
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 搜索全部结果列表
 */
class SearchAllFragment :
    BasePresentFragment<BaseContract.BaseView, SearchPresenter>(),
    SearchContract.SearchAllView, OnRefreshListener, OnLoadMoreListener {

    private var mViewBinding: FragmentSearchResultListBinding? = null
    private var courseAdapter: SearchTabsAdapter? = null

    companion object {
        /**
         * The arguments bundle is empty; no keyword is passed to this fragment.
         */
        fun newInstance(): SearchAllFragment = SearchAllFragment().apply {
            Bundle().apply {
                arguments = this
            }
        }
    }

    override fun initPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context, no listeners, adapter or click handler are set up.
        context ?: return
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        // Span count 2 places two result items on each row.
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        courseAdapter = SearchTabsAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = courseAdapter
        courseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // clickControl decides, by position, whether this tap is acted on.
                if(clickControl(position)){
                    // Items whose videoId is null are skipped by let, so tapping them does
                    // nothing; otherwise "/play/video" opens with videoId as an int extra.
                    courseAdapter?.getMListItem(position)?.videoId?.let { ARouter.getInstance().build("/play/video").withInt("videoId", it).navigation() }
                }

            }
        })
    }

    private fun initData() {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }
}
