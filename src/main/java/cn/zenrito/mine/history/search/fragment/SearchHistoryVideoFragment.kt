/*
 * Shows a two-column grid of video history entries filtered by a search keyword that arrives over
 * the event bus. A keyword event stores the key and asks the presenter for page 1. The presenter
 * answers through videoHistoryList, which replaces or appends adapter items and switches between
 * the list and the empty view. Pull-to-refresh and load-more reuse the stored key, and only close
 * their indicator while no key has arrived. The bus receiver is registered once the activity is
 * created and unregistered when the view is destroyed.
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
import cn.zenrito.mine.history.adapter.HistoryVideoAdapter
import cn.zenrito.mine.history.presenter.HistoryPresenter
import cn.zenrito.mine.history.presenter.contract.HistoryContract
import cn.zenrito.mine.history.presenter.model.HistoryVideoModel
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchHistoryVideoFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(), HistoryContract.VideoView, OnRefreshListener, OnLoadMoreListener {
    companion object {
        fun newInstance(): SearchHistoryVideoFragment {
            val args = Bundle()
            val fragment = SearchHistoryVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and read null-safely everywhere, since it is still null before
     * inflation.
     */
    private var mViewBinding: FragmentHistoryListBinding? = null

    private var mVideoAdapter: HistoryVideoAdapter? = null
    /**
     * Last page the presenter delivered; load-more asks for pageNum + 1, so this only advances
     * when a later page actually returned rows.
     */
    private var pageNum = 1/**搜索关键字 */
    private var searchKey: String = ""
    private var mReceive: Receive? = null
    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentHistoryListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        // Unregisters any receiver left from an earlier call before creating a new one, so the
        // fragment never holds two live subscriptions.
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = Receive(this)
        BusProvider.newInstance().register(mReceive!!)
        initView()
    }

    private fun initView() {
        mViewBinding?.viewList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewList?.refreshLayout?.setOnLoadMoreListener(this)

        // Two items per row.
        mViewBinding?.viewList?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        mVideoAdapter = HistoryVideoAdapter(requireContext())
        mViewBinding?.viewList?.recyclerview?.adapter = mVideoAdapter
        mVideoAdapter?.itemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigation happens only when clickControl lets the click through; the videoId
                // comes from the adapter item at the clicked position.
                if (clickControl(position)) {
                    ARouter.getInstance()
                        .build("/listplayer/video")
                        .withInt("videoId", mVideoAdapter?.getMListItem(position)?.videoId!!)
                        .navigation()
                }
            }
        }

    }

    /**
     * Shows loading and always restarts from page 1 with the current key; the keyword event calls
     * this.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getVideoHistoryList(null, null, searchKey, 1)
    }

    override fun videoHistoryList(historyVideo: HistoryVideoModel, pageNumber: Int) {
        // Page 1 replaces the whole list even when it is empty, so a new keyword clears old
        // results. An empty later page is ignored and pageNum stays put: with pageNum 3 and an
        // empty page 4, the next load-more asks for page 4 again.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mVideoAdapter?.setNewList(historyVideo.data)
        } else {
            if (historyVideo.data.isNotEmpty()) {
                pageNum = pageNumber
                mVideoAdapter?.addAll(historyVideo.data)
            }
        }
        // Both indicators are closed whichever request just finished.
        mViewBinding?.viewList?.refreshLayout?.finishRefresh()
        mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
        // The list and the empty view are never shown together; the adapter's item count after the
        // update decides which one is visible.
        mViewBinding?.viewList?.recyclerview?.apply { visibility = if (mVideoAdapter!!.itemCount > 0) View.VISIBLE else View.GONE }
        mViewBinding?.viewList?.viewEmpty?.llEmptyView?.apply { visibility = if (mVideoAdapter!!.itemCount > 0) View.GONE else View.VISIBLE }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // searchKey stays empty until a keyword event arrives, so refresh only stops the spinner.
        if (searchKey.isEmpty()) {
            mViewBinding?.viewList?.refreshLayout?.finishRefresh()
            return
        }
        mPresenter?.getVideoHistoryList(null, null, searchKey, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (searchKey.isEmpty()) {
            mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
            return
        }
        mPresenter?.getVideoHistoryList(null, null, searchKey, pageNum + 1)
    }

    override fun onDestroyView() {
        // Unregisters before super so the bus stops delivering to a fragment whose view is gone.
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    override fun deleteVideoHistorySuc() {

    }

    private class Receive(fragment: SearchHistoryVideoFragment) : Subscribeable.Receive() {
        /**
         * The reference is weak, so the bus holding this receiver does not keep the fragment
         * alive; each use tolerates it having been collected.
         */
        private val mFragment: WeakReference<SearchHistoryVideoFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        public override fun onEventMainThread(msg: EventMessage<*>?) {
            msg?.let {
                when (it.arg1) {
                    // search keyword event
                    904 -> {
                        // The string form of the event payload becomes the new keyword before the
                        // reload from page 1.
                        mFragment.get()?.searchKey = it.obj.toString()
                        mFragment.get()?.initData()
                    }
                }
            }
        }
    }
}
