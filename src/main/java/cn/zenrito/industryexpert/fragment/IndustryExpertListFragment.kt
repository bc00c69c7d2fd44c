/*
 * Shows a pull-to-refresh, paged list of industry experts for one category, and opens a personal
 * page when an item is tapped. newInstance stores the category id in the arguments, and
 * onActivityCreated reads it back before wiring the views and requesting page 1. The presenter
 * answers through getExpertListSuc, which replaces or extends the adapter's data. It then switches
 * between the list and the empty view and closes the refresh and load-more indicators. The pageNum
 * field records the last page that loaded successfully, and load-more asks for the page after it.
 */
package cn.zenrito.industryexpert.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.home.databinding.FragmentIndustryExpertListBinding
import cn.zenrito.industryexpert.adapter.IndustryExpertAdapter
import cn.zenrito.industryexpert.presenter.IndustryExpertListContract
import cn.zenrito.industryexpert.presenter.IndustryExpertListPresenter
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class IndustryExpertListFragment : BasePresentFragment<IndustryExpertListContract.View, IndustryExpertListPresenter>(),
    IndustryExpertListContract.View, OnRefreshListener, OnLoadMoreListener {

    private var mViewBinding: FragmentIndustryExpertListBinding? = null
    private var categoryId: Int? = null
    private var industryExpertAdapter: IndustryExpertAdapter? = null
    /**
     * Last page applied to the adapter; it only advances inside getExpertListSuc.
     */
    private var pageNum = 1
    /**
     * Never changed here, so every request sends it unchanged.
     */
    private var searchKey = ""

    override fun initPresenter() = IndustryExpertListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentIndustryExpertListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        // getInt with a default never yields null, so a missing key gives category 0; views and
        // data are set up only when arguments exist at all.
        arguments?.getInt("categoryId", 0)?.let {
            categoryId = it
            initView()
            initData()
        }
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.run {
            setOnRefreshListener(this@IndustryExpertListFragment)
            setOnLoadMoreListener(this@IndustryExpertListFragment)
            // Starts the refresh animation and fires onRefresh, which requests page 1 again.
            autoRefresh()
        }
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = LinearLayoutManager(context)
        industryExpertAdapter = IndustryExpertAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = industryExpertAdapter
        industryExpertAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    val bean = industryExpertAdapter?.getMListItem(position)
                    // The tapped item's id is passed as the userId argument of the personal page
                    // route.
                    ARouter.getInstance().build("/personal/page")
                        .withInt("userId", bean?.id!!)
                        .navigation()
                }
            }
        })
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mPresenter?.getExpertList(categoryId!!, searchKey, 1)
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Schedules the indicator to close after 1000 ms, so it still closes if no success
        // callback arrives.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        // Example: once page 2 has loaded, pageNum is 2 and this asks for page 3; if page 3 comes
        // back empty, pageNum stays 2 and the next load-more asks for page 3 again.
        mPresenter?.getExpertList(categoryId!!, searchKey, pageNum+1)
    }

    override fun getExpertListSuc(experts: IndustryExpertBean, pageNum: Int) {
        // Page 1 replaces the whole list, even with an empty result, so a refresh clears stale
        // items; later pages are appended only when they hold items.
        if (pageNum == 1) {
            this.pageNum = pageNum
            industryExpertAdapter?.setNewList(experts.list)
        } else {
            val textContentBeans = experts.list
            if (textContentBeans.isNotEmpty()) {
                this.pageNum = pageNum
                industryExpertAdapter?.addAll(experts.list)
            }
        }
        mViewBinding?.viewRecycleview?.recyclerview?.apply {
            // The list and the empty view are shown exclusively of each other, based on how many
            // items the adapter holds after the update.
            visibility = if (industryExpertAdapter?.itemCount!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.let {
            val isEmpty = industryExpertAdapter?.itemCount == 0
            it.visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        mViewBinding?.viewRecycleview?.refreshLayout?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    companion object {
        /**
         * The category id travels in the arguments Bundle, which Android keeps when it recreates
         * the fragment.
         */
        fun newInstance(categoryId: Int): IndustryExpertListFragment {
            val fragment = IndustryExpertListFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
