/*
 * Shows the user's video browsing history as a paged two-column grid and switches between a play
 * mode and a select-for-delete mode. Requests go out through HistoryPresenter from initData,
 * onRefresh and onLoadMore, and results come back through videoHistoryList, which replaces the
 * list for page 1 and appends for later pages. A bus receiver is registered once in
 * onActivityCreated and removed in onDestroy; it toggles edit mode and starts deletion. A
 * successful delete reloads page one.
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

class HistoryVideoFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(), HistoryContract.VideoView,
    OnRefreshListener, OnLoadMoreListener  {

    private var mViewBinding: FragmentHistoryListBinding? = null
    private var mVideoAdapter: HistoryVideoAdapter? = null
    /**
     * Last page number that actually delivered rows; it starts at 1 and moves forward only when a
     * later page is non-empty, so after an empty page the next load-more asks for the same number
     * again.
     */
    private var pageNum: Int = 1
    private var mBusReceive: BuxReceive? = null

    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    companion object {
        fun newInstance(): HistoryVideoFragment {
            val args = Bundle()
            val fragment = HistoryVideoFragment()
            fragment.arguments = args
            return fragment
        }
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
        // Registers only one receiver even if onActivityCreated runs again; onDestroy clears the
        // field so a new registration is possible later.
        if (mBusReceive == null) {
            val receive = BuxReceive(this)
            mBusReceive = receive
            BusProvider.newInstance().register(receive)
        }
        this.initView()
        this.initData()
    }

    private class BuxReceive(fragment: HistoryVideoFragment) : Subscribeable.Receive() {
        /**
         * Held weakly so the bus registration does not keep the fragment alive; an event that
         * arrives after the fragment is collected finds null and does nothing.
         */
        private val mFragment: WeakReference<HistoryVideoFragment>

        init {
            mFragment = WeakReference<HistoryVideoFragment>(fragment)
        }

        // 402 switches the edit mode, 403 deletes the selected items
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null && msg.arg1 == 402) {
                val fragment: HistoryVideoFragment?
                fragment = mFragment.get()
                if (fragment != null && fragment.mVideoAdapter != null) {
                    // For event 402 the payload must be a Boolean, and it becomes the adapter's
                    // edit flag directly.
                    fragment.mVideoAdapter?.isEdit = msg.obj as Boolean
                }
            } else if (msg != null && msg.arg1 == 403) {
                val fragment: HistoryVideoFragment?
                fragment = mFragment.get()
                fragment?.deleteVideo()
            }
        }
    }

    private fun initView() {
        mViewBinding?.viewList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewList?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewList?.recyclerview?.layoutManager =
            GridLayoutManager(context, 2)

        mVideoAdapter = HistoryVideoAdapter(requireContext())
        // The starting edit state comes from the stored key; bus events can change it afterwards.
        val edit = MMKvManager.getBoolean(Key.AuthorityKey.EDIT_BROWSE_HISTORY_KEY)
        mVideoAdapter?.isEdit = edit
        mViewBinding?.viewList?.recyclerview?.adapter = (mVideoAdapter)
        mVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // In edit mode a tap flips that item's selection and redraws only that row;
                // otherwise the tap opens the video player route with the item's videoId and
                // historyFlag 1, but only if clickControl allows it.
                if (mVideoAdapter?.isEdit!!) {
                    if (mVideoAdapter?.getMListItem(position) != null) mVideoAdapter!!.getMListItem(position)!!.isSelect = (!mVideoAdapter?.getMListItem(position)?.isSelect!!)
                    mVideoAdapter?.notifyItemChanged(position)
                } else {
                    if (clickControl(position)) {
                        ARouter
                            .getInstance()
                            .build("/listplayer/video")
                            .withInt("videoId", mVideoAdapter?.getMListItem(position)?.videoId!!)
                            .withInt("historyFlag", 1)
                            .navigation()
                    }
                }

            }
        })

    }

    private fun initData() {
        showLoading()
        // Always requests page 1, so the result replaces the list rather than appending to it.
        mPresenter?.getVideoHistoryList(null, null, null, 1)
    }

    private fun deleteVideo() {
        val list: MutableList<Int> = ArrayList()
        // Walks indices 0 until itemCount and collects the videoId of each selected row; for
        // example, with four rows where rows 1 and 3 are selected, the list holds those two ids.
        // If nothing is selected, an empty list still goes to the presenter.
        val count: Int = mVideoAdapter?.itemCount ?: 0
        run {
            var i = 0
            while (i < count) {
                val isSelected: Boolean? = mVideoAdapter?.getMListItem(i)?.isSelect
                if (isSelected!!) {
                    list.add(mVideoAdapter?.getMListItem(i)?.videoId!!)
                }
                i++
            }
        }
        mPresenter?.deleteVideoHistory(list)
    }

    override fun videoHistoryList(historyVideo: HistoryVideoModel, pageNumber: Int) {
        // Page 1 resets pageNum and replaces the adapter contents; for a later page, say page 3,
        // rows are appended and pageNum becomes 3 only if the page has data.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mVideoAdapter?.setNewList(historyVideo.data!!);
        } else {
            if (historyVideo.data!!.isNotEmpty()){
                pageNum = pageNumber
                mVideoAdapter?.addAll(historyVideo.data!!)
            }
        }
        // Both indicators are finished whichever action started the request, so the active one
        // stops.
        mViewBinding?.viewList?.refreshLayout?.finishRefresh()
        mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
        // The list and the empty view are always shown in opposite states, based on the item count
        // after the update.
        mViewBinding?.viewList?.recyclerview?.visibility = if (mVideoAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewList?.viewEmpty?.llEmptyView?.visibility = if (mVideoAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    override fun deleteVideoHistorySuc() {
        // Reloads from page 1 so deleted items disappear and pageNum resets.
        this.initData()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches a destroyed fragment.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getVideoHistoryList(null, null, null, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After pages 1 and 2 have loaded, pageNum is 2, so this requests page 3.
        mPresenter?.getVideoHistoryList(null, null,null ,pageNum + 1)
    }
}
