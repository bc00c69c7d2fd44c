/*
 * Shows a two-column grid of goods that the user can search, refresh, page through, open in a
 * detail screen or add to the cart. onCreateView inflates the binding, then onActivityCreated sets
 * up the status bar, the listeners and the adapter, and asks the presenter for page 1. The
 * presenter answers through getGoodsListSuc. That method replaces or appends the list, updates
 * pageNum, ends both refresh animations and switches between the list and the empty view. The
 * search box, pull-to-refresh and load-more all read the shared searchName and pageNum.
 */
package cn.zenrito.buyhistory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.buyhistory.adapter.BuyHistoryAdapter
import cn.zenrito.buyhistory.presenter.BuyHistoryPresenter
import cn.zenrito.buyhistory.presenter.contract.BuyHistoryContract
import cn.zenrito.buyhistory.presenter.model.GoodsListModel
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentBuyHistoryListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HistoryBuyFragment : BasePresentFragment<BaseContract.BaseView, BuyHistoryPresenter>(),
        BuyHistoryContract.GoodsView,  OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Set in onCreateView and read only through safe calls, so view access is skipped while it is
     * null.
     */
    private var mViewBinding: FragmentBuyHistoryListBinding? = null
    private var commodAdapter: BuyHistoryAdapter? = null
    private var searchName: String? = null
    /**
     * Highest page shown so far. Load-more asks for pageNum + 1.
     */
    private var pageNum = 1

    companion object {
        fun newInstance(): HistoryBuyFragment {
            val args = Bundle()
            val fragment = HistoryBuyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): BuyHistoryPresenter {
        return BuyHistoryPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
                .statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable())
                .init()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentBuyHistoryListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Setup runs only once a context exists. initImmersionBar needs the binding's immBar, which
     * onCreateView created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null)
            return
        initImmersionBar()
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        commodAdapter = BuyHistoryAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = commodAdapter

        mViewBinding?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.imvBack))
                _mActivity.onBackPressed()
        }

        // A search starts only on the IME search action with non-blank trimmed text. Clearing the
        // box does not reset searchName, so the last filter stays in use. Returning false leaves
        // the event unconsumed.
        mViewBinding?.edtHotkey?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val hotKeyName = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                if (!hotKeyName.isNullOrEmpty()) {
                    searchName = hotKeyName
                    initData()
                }
            }
            false
        }

        commodAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position))
                    ARouter.getInstance()
                            .build("/goods/detial")
                            .withInt("goodsId", commodAdapter?.getMListItem(position)?.bizId!!)
                            .navigation()
            }
        })

        commodAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    val goodsId = commodAdapter?.getMListItem(position)?.bizId
                    val specificaId = commodAdapter?.getMListItem(position)?.specificaId
                    if (goodsId !== null) {
                        showLoading()
                        // A missing specificaId is sent as 0.
                        mPresenter?.addCart(goodsId, specificaId ?: 0)
                    }
                }
            }
        })
    }

    /**
     * Always loads page 1 and shows the loading indicator. It runs on the first load and on each
     * new search. Pull-to-refresh sends the same request without the indicator.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getGoodsList(searchName, 1)
    }

    override fun getGoodsListSuc(goodsList: GoodsListModel, pageNum: Int) {
        // Page 1 replaces the adapter's items and resets pageNum. Later pages are appended, and
        // pageNum advances only when data is non-empty. For example, if pageNum is 2 and page 3
        // comes back empty, pageNum stays at 2, so the next load-more asks for page 3 again.
        if (pageNum == 1) {
            commodAdapter?.setNewList(goodsList.data)
            this.pageNum = 1
        } else {
            val list = goodsList.data
            if (list.isNotEmpty()) {
                commodAdapter?.addAll(list)
                this.pageNum = pageNum
            }
        }
        // Both finish calls run whichever gesture started the request, so neither spinner stays
        // active.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The adapter's item count decides what is visible: with zero items the empty view
        // replaces the list.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =
                if (commodAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
                if (commodAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getGoodsList(searchName, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getGoodsList(searchName, pageNum + 1)
    }
}
