/*
 * Shows a paged list of course history entries filtered by a search key that arrives over the
 * event bus. onActivityCreated registers a Receive and sets up the list. An event with arg1 904
 * stores the key and asks the presenter for page 1. The presenter answers through
 * courseHistoryList, which replaces or appends items and switches between the list and the empty
 * view. Pull-to-refresh and load-more reuse searchKey and pageNum, and onDestroyView unregisters
 * the receiver.
 */
package cn.zenrito.mine.history.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.mine.databinding.FragmentHistoryListBinding
import cn.zenrito.mine.history.adapter.HistoryCourseAdapter
import cn.zenrito.mine.history.presenter.HistoryPresenter
import cn.zenrito.mine.history.presenter.contract.HistoryContract
import cn.zenrito.mine.history.presenter.model.HistoryCourseModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchHistoryCourseFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(), HistoryContract.CourseView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentHistoryListBinding? = null
    private var mCourseAdapter: HistoryCourseAdapter? = null
    /**
     * Last page successfully loaded; it only advances when a non-empty page arrives. With pageNum
     * 2 and an empty page 3, it stays 2, so the next load-more asks for page 3 again.
     */
    private var pageNum = 1
    private var searchKey = ""
    /**
     * Kept so onDestroyView can unregister the same instance that was registered.
     */
    private var mReceive: Receive? = null
    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentHistoryListBinding.inflate(inflater, container, false)
        return  mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning here skips both bus registration and list setup, so no search event can reach
        // this fragment.
        if (context == null) {
            return
        }
        // Receive holds the fragment only weakly, so the bus registration alone does not keep it
        // alive.
        val receive = Receive(this)
        mReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
    }

    private fun initView() {
        mViewBinding?.viewList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewList?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewList?.recyclerview?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mCourseAdapter = HistoryCourseAdapter(requireContext())
        mViewBinding?.viewList?.recyclerview?.adapter = mCourseAdapter
        mCourseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigation happens only when clickControl allows it for this position.
                if (clickControl(position)) {
                    ARouter.getInstance()
                        .build("/courseplayer/play")
                        .withInt("courseId", mCourseAdapter?.getMListItem(position)?.courseId!!)
                        .navigation()
                }
            }

        })
    }

    /**
     * Always restarts at page 1, whatever pageNum currently holds.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getCourseHistoryList(null, null, searchKey, 1)
    }

    override fun deleteCourseHistorySuc() {

    }

    override fun courseHistoryList(historyCourse: HistoryCourseModel, mpageNum: Int) {
        // Page 1 replaces the list and resets pageNum even when it is empty; later pages are
        // appended only if non-empty.
        if (mpageNum == 1) {
            pageNum = mpageNum
            mCourseAdapter?.setNewList(historyCourse.data)
        } else {
            if (historyCourse.data.isNotEmpty()) {
                pageNum = mpageNum
                mCourseAdapter?.addAll(historyCourse.data)
            }
        }
        // Both finish calls are made whichever gesture triggered the load, so any active indicator
        // stops.
        mViewBinding?.viewList?.refreshLayout?.finishRefresh()
        mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
        // Visibility is decided after the adapter update: an empty adapter hides the list and
        // shows the empty view.
        mViewBinding?.viewList?.recyclerview?.visibility=if (mCourseAdapter!!.itemCount>0)View.VISIBLE else View.GONE
        mViewBinding?.viewList?.viewEmpty?.llEmptyView?.visibility=if (mCourseAdapter!!.itemCount>0)View.GONE else View.VISIBLE

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Nothing to load until a search key has been received
        if (searchKey.isEmpty()){
           mViewBinding?.viewList?.refreshLayout?.finishRefresh()
         return
        }
        mPresenter?.getCourseHistoryList(null, null, searchKey, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (searchKey.isEmpty()){
            mViewBinding?.viewList?.refreshLayout?.finishLoadMore()
            return
        }
        // Requests the page after the last one that returned data.
        mPresenter?.getCourseHistoryList(null, null, searchKey, pageNum + 1)
    }


    private class Receive(fragment: SearchHistoryCourseFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<SearchHistoryCourseFragment> = WeakReference(fragment)

        /**
         * Annotated for main-thread delivery, so the fragment's views and fields are touched on
         * the UI thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (null != msg) {
                // Events with any other arg1 are ignored.
                when (msg.arg1) {
                    // search keyword event
                    904 -> {
                        mFragment.get()?.searchKey = msg.obj.toString()
                        // If the fragment has already been collected, get() returns null and
                        // neither step runs.
                        mFragment.get()?.initData()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Paired with the registration in onActivityCreated; a recreated view registers a fresh
        // receiver.
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments are an empty bundle; the search key comes only through the bus event.
         */
        fun newInstance(): SearchHistoryCourseFragment {
            val args = Bundle()
            val fragment = SearchHistoryCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
