/*
 * Shows a paged two-column grid of browsed goods and lets the user select and delete entries.
 * onActivityCreated registers a bus receiver, builds the list and asks HistoryPresenter for page
 * 1. The presenter answers through goodsHistoryList, which replaces or appends items and switches
 * between the list and the empty view. Pull-to-refresh asks for page 1 again and load-more asks
 * for the page after pageNum. Bus messages switch edit mode or start a deletion, and a successful
 * deletion reloads from page 1.
 */
package cn.zenrito.mine.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.http.Key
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

class HistoryGoodsPageFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(),
    HistoryContract.GoodsView,
    OnRefreshListener,
    OnLoadMoreListener {
    private var mGoodsAdapter: HistoryGoodsAdapter? = null
    private var mViewBinding: FragmentHistoryListBinding? = null
    /**
     * Kept so the receiver is registered only once and can be unregistered in onDestroy.
     */
    private var mBusReceive: BuxReceive? = null
    override fun initPresenter(): HistoryPresenter {
         return HistoryPresenter(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentHistoryListBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context the fragment returns here, so no receiver is registered and nothing is
        // loaded.
        if (context == null) {
            return
        }
        // Skips a second registration if onActivityCreated runs again while a receiver is still
        // held.
        if (mBusReceive == null) {
            val receive = BuxReceive(this)
            mBusReceive = receive
            BusProvider.newInstance().register(receive)
        }
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.viewList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewList?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewList?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        mGoodsAdapter = HistoryGoodsAdapter(requireContext())
        // The starting edit mode comes from the stored boolean under EDIT_BROWSE_HISTORY_KEY.
        val isEdit = MMKvManager.getBoolean(Key.AuthorityKey.EDIT_BROWSE_HISTORY_KEY)
        mGoodsAdapter?.isEdit = isEdit
        mViewBinding?.viewList?.recyclerview?.adapter = mGoodsAdapter
        mGoodsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // In edit mode a tap flips the item's isSelect, for example from false to true,
                // and redraws only that cell without navigating.
                if (mGoodsAdapter?.isEdit!!) {
                    val isEdit = mGoodsAdapter?.getMListItem(position)
                    isEdit?.isSelect = mGoodsAdapter?.getMListItem(position)?.isSelect!!.not()
                    mGoodsAdapter?.notifyItemChanged(position)
                    return
                }
                // Opens the detail route with the item's goods id only when clickControl(position)
                // returns true.
                if (clickControl(position)) {
                    ARouter.getInstance()
                        .build("/goods/detial")
                        .withInt("goodsId", mGoodsAdapter?.getMListItem(position)?.getGoodsId()!!)
                        .navigation()
                }
            }
        })
    }

    private fun initData() {
        showLoading()
        mPresenter?.getGoodsHistoryList(null, null, null, 1) //浏览历史
    }

    /**
     * 删除商品浏览历史
     */
    private fun deleteGoods() {
        // Walks every adapter item and collects the goods ids of the selected ones. If none are
        // selected, an empty list is still passed to the presenter.
        val deleteIdList = ArrayList<Int>()
        val count = mGoodsAdapter?.itemCount
        if (count != null) {
            for (i in 0..count - 1) {
                val isSelect = mGoodsAdapter?.getMListItem(i)?.isSelect
                if (isSelect!!) {
                    val mGoodsId = mGoodsAdapter?.getMListItem(i)?.getGoodsId()
                    deleteIdList.add(mGoodsId!!)
                }
            }
        }
        mPresenter?.deleteGoodsHistory(deleteIdList)
    }

    /**
     * The last page number that was actually shown. Load-more requests pageNum + 1.
     */
    private var pageNum = 1

    override fun goodsHistoryList(historyGoods: HistoryGoodsModel, pageNumber: Int) {
        // Page 1 replaces the whole list, as happens on first load, refresh and after deletion. A
        // later page is appended only when it has data. If page 3 comes back empty, pageNum stays
        // 2, so the next load-more asks for page 3 again.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mGoodsAdapter?.setNewList(historyGoods.getData())
        } else {
            if (!historyGoods.getData().isEmpty()) {
                pageNum = pageNumber
                mGoodsAdapter?.addAll(historyGoods.getData())
            }
        }
        // Both finish calls are made because this callback does not know whether a refresh or a
        // load-more started the request.
        mViewBinding?.viewList?.refreshLayout?.finishRefresh()
        mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
        // An empty adapter hides the grid and shows the empty view, and a non-empty adapter does
        // the reverse.
        mViewBinding?.viewList?.recyclerview?.visibility =
            if (mGoodsAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewList?.viewEmpty?.llEmptyView?.visibility =
            if (mGoodsAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    /**
     * Reloads from page 1, with the loading indicator, so the deleted items disappear.
     */
    override fun deleteGoodsHistorySuc() {
        initData()
    }

    override fun onDestroy() {
        // Unregisters the receiver and clears the field before the base class tears down.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getGoodsHistoryList(null, null, null, 1) //浏览历史
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getGoodsHistoryList(null, null, null, pageNum + 1) //浏览历史
    }

    /**
     * Holds the fragment through a WeakReference, so the registered receiver does not keep a
     * destroyed fragment reachable.
     */
    private class BuxReceive(fragment: HistoryGoodsPageFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<HistoryGoodsPageFragment>
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // When arg1 is 402, obj is cast to Boolean and becomes the adapter's edit flag. When
            // arg1 is 403, the selected items are deleted. Any other message is ignored, and so is
            // any message that arrives once the fragment has been collected.
            if (msg != null && 402 == msg.arg1) {
                val fragment = mFragment.get()
                if (fragment != null) {
                    val adapter = fragment.mGoodsAdapter
                    adapter?.isEdit = msg.obj as Boolean
                }
            } else if (msg != null && 403 == msg.arg1) {
                val fragment = mFragment.get()
                if (fragment != null) {
                    fragment.deleteGoods()
                }
            }
        }

        init {
            mFragment = WeakReference<HistoryGoodsPageFragment>(fragment)
        }
    }

    companion object {
        /**
         * Returns a new fragment with an empty arguments bundle.
         */
        fun newInstance(): HistoryGoodsPageFragment {
            val args = Bundle()
            val fragment = HistoryGoodsPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
