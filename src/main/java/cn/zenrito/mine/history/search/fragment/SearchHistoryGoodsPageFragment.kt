/*
 * Shows goods-history search results in a two-column grid with pull-to-refresh and load-more
 * paging. A search starts when the bus delivers a message with arg1 904 to Receive. Receive is
 * registered in onActivityCreated and unregistered in onDestroyView. It stores the key and asks
 * HistoryPresenter for page 1. The presenter answers through goodsHistoryList, which replaces or
 * extends the adapter's list and switches between the grid and the empty view. Refresh and
 * load-more do nothing until a key has been set.
 */
package cn.zenrito.mine.history.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.mine.databinding.FragmentHistoryListBinding
import cn.zenrito.mine.history.adapter.HistoryGoodsAdapter
import cn.zenrito.mine.history.presenter.HistoryPresenter
import cn.zenrito.mine.history.presenter.contract.HistoryContract
import cn.zenrito.mine.history.presenter.model.HistoryGoodsModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchHistoryGoodsPageFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(), HistoryContract.GoodsView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentHistoryListBinding? = null
    /**
     * Last page taken into the list. It only moves when page 1 or a non-empty later page arrives.
     * With pages 1 and 2 loaded, an empty page 3 leaves it at 2, so the next load-more asks for
     * page 3 again.
     */
    private var pageNum = 1
    /**
     * Empty until the first search message arrives; onRefresh and onLoadMore check this to skip
     * requests.
     */
    private var searchKey = ""
    private var mGoodsAdapter: HistoryGoodsAdapter? = null
    private var mReceive: Receive? = null

    companion object {
        fun newInstance(): SearchHistoryGoodsPageFragment {
            val fragment = SearchHistoryGoodsPageFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentHistoryListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return

        // Receive keeps only a weak reference, so the bus registration does not by itself hold
        // this fragment in memory.
        val receive = Receive(this)
        mReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
    }

    override fun onDestroyView() {
        // Pairs with the register call in onActivityCreated, so later search messages no longer
        // reach a fragment whose view is gone.
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewList?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewList?.recyclerview?.layoutManager = GridLayoutManager(context,2)
        mGoodsAdapter = HistoryGoodsAdapter(requireContext())
        mViewBinding?.viewList?.recyclerview?.adapter = mGoodsAdapter
        mGoodsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (!clickControl(position)) return
                //商品详情
                val goodsId = mGoodsAdapter?.getMListItem(position)?.goodsId
                ARouter.getInstance().build("/goods/detial")
                        .withInt("goodsId", goodsId!!)
                        .navigation()
            }
        })
    }

    /**
     * Always asks for page 1 rather than pageNum, so a new key restarts paging from the top.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getGoodsHistoryList(null, null, searchKey, 1)
    }

    private class Receive(fragment: SearchHistoryGoodsPageFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<SearchHistoryGoodsPageFragment>?

        init {
            mFragment = WeakReference(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 904: search key submitted
            if (msg?.arg1 == 904) {
                // Only arg1 is checked, so any message with 904 replaces the key with the text
                // form of obj and reloads.
                mFragment?.get()?.searchKey = msg?.obj.toString()
                mFragment?.get()?.initData()
            }
        }

    }

    override fun goodsHistoryList(historyGoods: HistoryGoodsModel, pageNumber: Int) {
        // Page 1 replaces the list even when empty, which clears old results for a key with no
        // matches. Later pages append only when they bring items.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mGoodsAdapter?.setNewList(historyGoods.data)
        } else if (historyGoods.data.isNotEmpty()) {
            pageNum = pageNumber
            mGoodsAdapter?.addAll(historyGoods.data)
        }
        // One callback serves both refresh and load-more, so both indicators are stopped,
        // whichever one was running.
        mViewBinding?.viewList?.refreshLayout?.finishRefresh()
        mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
        // Visibility follows the adapter's total after merging, not the size of this page.
        mViewBinding?.viewList?.recyclerview?.visibility = if (mGoodsAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewList?.viewEmpty?.llEmptyView?.visibility = if (mGoodsAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    override fun deleteGoodsHistorySuc() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (searchKey.isEmpty()) {
            mViewBinding?.viewList?.refreshLayout?.finishRefresh()
            return
        }
        mPresenter?.getGoodsHistoryList(null, null, searchKey, 1)
    }

    /**
     * Asks for the page after the last one kept; goodsHistoryList decides whether pageNum
     * advances.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (searchKey.isEmpty()) {
            mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
            return
        }
        mPresenter?.getGoodsHistoryList(null, null, searchKey, pageNum + 1)
    }
}
