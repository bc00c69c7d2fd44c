/*
 * Shows a pull-to-refresh, paged list of goods for one category id. newInstance stores the id in
 * the arguments Bundle, and onActivityCreated reads it back, wires the refresh layout and adapter,
 * then requests page 1 through the presenter. Replies come back through queryMoodsList, which
 * replaces the list for page 1, appends any other non-empty page, and switches between the list
 * and the empty view. A row click opens goods detail through ARouter, and the add-cart button
 * calls the presenter's addCart.
 */
package cn.zenrito.mall.recommend.popularity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentRecommendGoodsBinding
import cn.zenrito.mall.recommend.popularity.adapter.PopularityListAdapter
import cn.zenrito.mall.recommend.popularity.presenter.PopularityPresenter
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel
import cn.zenrito.mall.recommend.todayproduct.presenter.contract.PopularityContract

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 品类商品
 */
class PopularityListFragment : BasePresentFragment<BaseContract.BaseView, PopularityPresenter>(),
    PopularityContract.PopularityView, OnRefreshListener, OnLoadMoreListener {
    private var mPopularityListAdapter: PopularityListAdapter? = null
    private var mViewBinding: FragmentRecommendGoodsBinding? = null
    private var categoryId: Int = 0
    /**
     * Last page that returned goods. Load-more asks for pageNum + 1, and pageNum moves only when
     * that page is non-empty. Example: with pages 1 and 2 loaded, load-more asks for page 3; if
     * page 3 is empty, pageNum stays at 2 and the next load-more asks for page 3 again.
     */
    private var pageNum = 1;

    override fun initPresenter(): PopularityPresenter? {
        return PopularityPresenter(this)
    }

    companion object {
        fun newInstance(categoryId: Int): PopularityListFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            val fragment = PopularityListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentRecommendGoodsBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        // The early return happens only when arguments is null, and then no listeners are wired
        // and no data is loaded; a missing key gives the default 0 instead.
        categoryId = arguments?.getInt("categoryId", 0) ?: return

        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)

        mViewBinding?.viewRefresh?.recyclerview?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // context was checked non-null at the top of onActivityCreated, which calls this method.
        mPopularityListAdapter = PopularityListAdapter(context!!)
        mViewBinding?.viewRefresh?.recyclerview?.adapter = mPopularityListAdapter
        mPopularityListAdapter?.itemClickListener =
            object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    if (!clickControl(position)) return

                    // A null item or goodsId skips navigation.
                    val goodsId = mPopularityListAdapter?.getMListItem(position)?.goodsId
                    goodsId?.let {
                        ARouter.getInstance().build("/goods/detial").withInt("goodsId", it)
                            .navigation()
                    }
                }
            }
        mPopularityListAdapter?.setOnItemChildClickListener(object :
            BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (!clickControl(position)) return

                // Only the add-cart view is handled; clicks on other child views are ignored.
                if (view.id == R.id.imv_add_cart) {
                    val goodsId = mPopularityListAdapter?.getMListItem(position)?.goodsId
                    goodsId?.let {
                        showLoading()
                        mPresenter?.addCart(it)
                    }
                }
            }
        })
    }

    private fun initData() {
        showLoading()
        mPresenter?.queryMoodsList(categoryId, 1)
    }

    /**
     * 热门商品
     */
    override fun queryMoodsList(goodsList: PopularityGoodsListModel, pageNumber: Int) {
        // A page-1 reply always replaces the list, even when empty, so a refresh that returns
        // nothing clears old rows.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mPopularityListAdapter?.setNewList(goodsList.data)
        } else {
            if (goodsList.data.isNotEmpty()) {
                pageNum = pageNumber
                mPopularityListAdapter?.addAll(goodsList.data)
            }
        }
        // Both indicators are closed whichever action started the request.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()

        // The choice is made from the item count after the update, so an empty first page shows
        // the empty view. The !! relies on initView having created the adapter.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =
            if (mPopularityListAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
            if (mPopularityListAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A failed request gives no callback, so the indicator closes after one second at the
        // latest; a list reply closes it sooner.
        refreshLayout.finishRefresh(1000)
        mPresenter?.queryMoodsList(categoryId, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore(1000)
        // pageNum only changes in the reply, so two load-mores before a reply both ask for the
        // same page.
        mPresenter?.queryMoodsList(categoryId, pageNum + 1)
    }
}
