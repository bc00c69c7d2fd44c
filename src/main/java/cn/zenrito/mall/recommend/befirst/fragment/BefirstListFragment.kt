/*
 * Shows a two-column grid of presale goods for one category, paged with pull-to-refresh and
 * load-more. Once the activity is created it reads the category id from the arguments, wires the
 * refresh layout and adapter, and asks the presenter for page 1. The presenter calls back
 * queryAppPresellList with the page it requested: page 1 replaces the list, and later pages are
 * appended. pageNumber holds the last page that returned data, so load-more asks for the page
 * after it. Tapping an item opens the goods detail route with that item's goodsId.
 */
package cn.zenrito.mall.recommend.befirst.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mall.databinding.FragmentRecommendGoodsBinding
import cn.zenrito.mall.recommend.befirst.adapter.BefirstGoodsAdapter
import cn.zenrito.mall.recommend.befirst.presenter.BefirstListPresenter
import cn.zenrito.mall.recommend.befirst.presenter.contract.BefirstListContract
import cn.zenrito.mall.recommend.befirst.presenter.model.BefirstGoodsModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class BefirstListFragment : BasePresentFragment<BefirstListContract.View, BefirstListPresenter>(),
    BefirstListContract.View, OnRefreshListener, OnLoadMoreListener {


    private var mViewBinding: FragmentRecommendGoodsBinding? = null
    private var mGoodsAdapter: BefirstGoodsAdapter? = null
    /**
     * Last page applied to the adapter, starting at 1; load-more requests the page after it.
     */
    private var pageNumber = 1
    /**
     * Stays 0 when the argument is absent; the presenter sends no category filter for 0.
     */
    private var categoryId: Int = 0

    companion object {
        /**
         * The id is stored in the arguments under "categoryId", the same key onActivityCreated
         * reads back.
         */
        fun newInstance(categoryId: Int): BefirstListFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            var fragment = BefirstListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter(): BefirstListPresenter? {
        return BefirstListPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentRecommendGoodsBinding.inflate(inflater, container, false)
        return mViewBinding?.getRoot()
    }

    /**
     * Setup happens here, after the view exists. Without a context or arguments it returns early,
     * so no request is made and the list stays empty.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        if (arguments == null) {
            return
        }
        // A missing key yields the default 0, which means no category filter.
        categoryId = arguments?.getInt("categoryId", 0)!!
        initView()
        initData()

    }

    private fun initView() {

        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(requireContext(), 2)

        mGoodsAdapter = BefirstGoodsAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = mGoodsAdapter
        mGoodsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                // Navigation happens only when clickControl(position) returns true.
                if (clickControl(position)) {
                    ARouter.getInstance().build("/goods/detial")
                        .withInt("goodsId",mGoodsAdapter?.getMListItem(position)?.goodsId!!).navigation()
                }
            }

        })
    }

    private fun initData() {
        showLoading()
        // The first load always asks for page 1, with the loading indicator shown until the
        // presenter closes it.
        mPresenter?.getQueryAppPresellList(1, categoryId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is told to stop after 1000 ms, independently of when the response arrives.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh(1000)
        mPresenter?.getQueryAppPresellList(1, categoryId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore(1000)
        // For example, after pages 1 and 2 have loaded pageNumber is 2, so this asks for 3. If
        // page 3 comes back empty, pageNumber stays 2 and the next load-more asks for 3 again.
        mPresenter?.getQueryAppPresellList(pageNumber + 1, categoryId)
    }

    /**
     * pageNumber is the page the presenter was asked for, passed back unchanged, and it decides
     * whether to replace or append.
     */
    override fun queryAppPresellList(pageNumber: Int, goodsList: BefirstGoodsModel) {
        if (pageNumber == 1) {
            this.pageNumber = pageNumber
            mGoodsAdapter?.setNewList(goodsList.data )
        } else {
            // only advance the page when the server returned more items
            if (!goodsList.data.isEmpty()) {
                this.pageNumber = pageNumber
                mGoodsAdapter?.addAll(goodsList.data )
            }
        }
        // Runs on both paths, so an empty first page switches to the empty view.
        showEmptyView()
    }

    private fun showEmptyView() {
        // A null adapter counts as zero items, which shows the empty view.
        var count = mGoodsAdapter?.itemCount ?: 0
        mViewBinding?.viewRefresh?.recyclerview?.visibility = 
                                    (if (count > 0) View.VISIBLE else View.GONE)
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
                                    (if (count > 0) View.GONE else View.VISIBLE)
    }
}
