/*
 * Shows a two-column grid of recommended goods for one date range: today, the current week or the
 * current month, picked by the "type" argument. The range is computed once in onActivityCreated,
 * then the presenter is asked for page 1. Pull-to-refresh asks for page 1 again, and load-more
 * asks for pageNum + 1. The presenter answers through queryMoodsList, which replaces or appends
 * items, records the page shown and closes both refresh indicators. Tapping an item opens the
 * goods detail route; tapping the add-cart icon shows loading and calls the presenter's addCart.
 */
package cn.zenrito.mall.recommend.todayproduct.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentRecommendGoodsBinding
import cn.zenrito.mall.recommend.popularity.presenter.model.PopularityGoodsListModel
import cn.zenrito.mall.recommend.todayproduct.adapter.RecommendGoodsAdapter
import cn.zenrito.mall.recommend.todayproduct.presenter.TodayProductPresenter
import cn.zenrito.mall.recommend.todayproduct.presenter.contract.TodayProductContract

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TodayProductPageFragment :
    BasePresentFragment<TodayProductContract.View, TodayProductPresenter>(),
    TodayProductContract.View, OnRefreshListener, OnLoadMoreListener {

    companion object {

        /**
         * @param type:0,日；1，周；2，月；
         */
        fun newInstance(type:Int):TodayProductPageFragment{
            var bundle = Bundle()
            // Any type other than 0 or 1 falls through to the month range in onActivityCreated.
            bundle.putInt("type",type)
            var todayProductPageFragment = TodayProductPageFragment()
            todayProductPageFragment.arguments = bundle
            return todayProductPageFragment
        }
    }

    private var mViewBinding: FragmentRecommendGoodsBinding? = null

    private var mGoodsAdapter: RecommendGoodsAdapter? = null

    /**
     * Last page whose results were applied; it starts at 1 and changes only inside queryMoodsList.
     */
    private var pageNum = 1

    /**
     * Set once in onActivityCreated and reused by every query; the !! in initData, onRefresh and
     * onLoadMore assume that step ran first.
     */
    private var beginDate: String? = null

    private var endDate: String? = null

    private var type = 0

    override fun initPresenter(): TodayProductPresenter {
        return TodayProductPresenter(this)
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
        // With no arguments this returns before the dates are set or the views are wired, so no
        // query is made.
        type = arguments?.getInt("type",0) ?: return

        if (type == 0){

            // The day range is today's date in patternYMD form, running from "<date> 00:00:00" to
            // "<date> 23:59:59".
            beginDate = DateUtils.getSystemTime(DateUtils.patternYMD) +" 00:00:00"
            endDate = DateUtils.getSystemTime(DateUtils.patternYMD) +" 23:59:59"

        }else if (type == 1){

            beginDate = DateUtils.getTheWeekmorning()
            endDate = DateUtils.getTimesWeeknight()

        }else {

            beginDate = DateUtils.getTimesMonthmorning()
            endDate = DateUtils.getTimesMonthnight()
        }

        initView();
        initData();
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(context, 2)

        mGoodsAdapter = RecommendGoodsAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = mGoodsAdapter

        mGoodsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The click is handled only when clickControl(position) returns true; the
                // child-click listener uses the same gate.
                if (clickControl(position)) {
                    val goodsId = mGoodsAdapter?.getMListItem(position)?.goodsId
                    if (goodsId != null){
                        ARouter.getInstance().build("/goods/detial")
                            .withInt("goodsId", goodsId).navigation()
                    }
                }
            }
        })

        mGoodsAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (!clickControl(position)) return
                when (view.id) {
                    R.id.imv_add_cart -> {
                        val goodsId = mGoodsAdapter?.getMListItem(position)?.goodsId
                        goodsId?.let {
                            // Loading is shown before addCart so the user sees the request is in
                            // progress.
                            showLoading()
                            mPresenter?.addCart(it)
                        }
                    }
                }
            }
        })


    }

    private fun initData() {
        showLoading()
        // The first load shows the loading view itself; later refreshes rely on the refresh
        // layout's own indicator.
        mPresenter?.queryMoodsList(beginDate!!, endDate!!, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.queryMoodsList(beginDate!!, endDate!!, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after pages 1 and 2 have loaded, pageNum is 2, so this asks for page 3. If page
        // 3 comes back empty, pageNum stays 2 and the next load-more asks for 3 again.
        mPresenter?.queryMoodsList(beginDate!!, endDate!!, pageNum + 1)
    }

    override fun queryMoodsList(goodsList: PopularityGoodsListModel, pageNumber: Int) {
        // Page 1 replaces the list even when it is empty, so a refresh can clear old items; later
        // pages append only when they bring data.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mGoodsAdapter?.setNewList(goodsList.data)
        } else {
            if (!goodsList.data.isEmpty()) {
                pageNum = pageNumber
                mGoodsAdapter?.addAll(goodsList.data)
            }
        }


        // Both finish calls run whichever gesture started the request, so the active indicator
        // always stops.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The list and the empty view are toggled opposite ways by the adapter's item count; the
        // !! assumes initView has already created the adapter.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =
            if (mGoodsAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
            if (mGoodsAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }


}
