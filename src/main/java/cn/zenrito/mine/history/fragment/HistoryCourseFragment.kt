/*
 * Shows the user's course browsing history as a paged list with pull-to-refresh and load-more, fed
 * by HistoryPresenter, which returns each page through courseHistoryList. Setup runs in
 * onActivityCreated: a bus receiver is registered, then initView builds the adapter, then initData
 * requests page 1. Bus events switch the adapter's edit mode or collect the selected courses for
 * deletion. A successful delete reloads from page 1, and onDestroyView unregisters the receiver.
 */
package cn.zenrito.mine.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.http.Key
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

class HistoryCourseFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(),
    HistoryContract.CourseView, OnRefreshListener, OnLoadMoreListener {

    private var mViewBinding: FragmentHistoryListBinding? = null

    private var mCourseAdapter: HistoryCourseAdapter? = null

    /**
     * Last page merged into the adapter; load-more asks for pageNum + 1.
     */
    private var pageNum = 1

    private var mBusReceive: BuxReceive? = null

    companion object {

        fun newInstance(
        ): HistoryCourseFragment {
            val args = Bundle()
            val fragment = HistoryCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private class BuxReceive(fragment: HistoryCourseFragment) : Subscribeable.Receive() {
        /**
         * Held weakly so the bus-registered receiver does not keep a destroyed fragment alive;
         * each handler checks get() before use.
         */
        private val mFragment: WeakReference<HistoryCourseFragment>?
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 402: toggle edit mode, 403: delete selected items
            if (msg?.arg1 == 402) {
                if (mFragment?.get() != null) {
                    // The event's obj is cast to Boolean and becomes the adapter's edit flag
                    // directly.
                    mFragment.get()?.mCourseAdapter?.isEdit = msg?.obj as Boolean
                }
            } else if (msg?.arg1 == 403) {
                if (mFragment?.get() != null) {
                    mFragment?.get()?.deleteCourses()
                }
            }
        }

        init {
            mFragment = WeakReference(fragment)
        }
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in onActivityCreated, so a recreated view
        // registers a fresh receiver instead of adding a second one.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }

    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = FragmentHistoryListBinding.inflate(inflater, container, false)
        return mViewBinding?.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context nothing is registered or built, and the list stays unloaded.
        if (context == null) return
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        // initView must run before initData, since the results handler writes into mCourseAdapter.
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.viewList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewList?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewList?.recyclerview?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mCourseAdapter = HistoryCourseAdapter(requireContext())
        // The starting edit state comes from the stored flag, so the list can open already in edit
        // mode.
        val isEdit = MMKvManager.getBoolean(Key.AuthorityKey.EDIT_BROWSE_HISTORY_KEY)
        mCourseAdapter?.isEdit = isEdit
        mViewBinding?.viewList?.recyclerview?.adapter = mCourseAdapter
        mCourseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                // In edit mode a tap toggles the item's selection and redraws only that row
                // instead of opening the course.
                if (mCourseAdapter?.isEdit!!) {
                    val data = mCourseAdapter?.getMListItem(position)
                    if (data != null) data.isSelect = !mCourseAdapter?.getMListItem(position)?.isSelect!!
                    mCourseAdapter?.notifyItemChanged(position)
                } else {
                    // Navigation to the player happens only when clickControl returns true for
                    // this position.
                    if (clickControl(position)) {
                        ARouter.getInstance().build("/courseplayer/play")
                            .withInt("courseId", mCourseAdapter?.getMListItem(position)?.courseId!!)
                            .withInt("type", 1)
                            .navigation()
                    }
                }
            }
        })
    }

    private fun initData() {
        showLoading()
        mPresenter?.getCourseHistoryList(null, null, null, 1)
    }

    private fun deleteCourses() {
        val ids: MutableList<Int> = ArrayList()
        val count = mCourseAdapter?.itemCount
        if (count != null) {
            // Scans every adapter item and collects the courseId of each selected one, in list
            // order.
            for (i in 0..count - 1) {
                val boolean = mCourseAdapter?.getMListItem(i)?.isSelect!!
                if (boolean)
                    ids.add(mCourseAdapter?.getMListItem(i)?.courseId!!)
            }
        }
        mPresenter?.deleteCourseHistory(ids)
    }

    /**
     * Page 1 replaces the whole list. A later page is appended and advances pageNum only when it
     * has data. For example, with pageNum 1, an empty page 2 leaves pageNum at 1, so the next
     * load-more asks for page 2 again.
     */
    override fun courseHistoryList(historyCourse: HistoryCourseModel, pageNumber: Int) {

        if (pageNumber == 1) {
            pageNum = pageNumber
            mCourseAdapter?.setNewList(historyCourse.data)
        } else if (historyCourse.data.isNotEmpty()) {
            pageNum = pageNumber
            mCourseAdapter?.addAll(historyCourse.data)

        }
        // Both indicators are finished because this one handler serves refresh and load-more
        // alike.
        mViewBinding?.viewList?.refreshLayout?.finishRefresh()
        mViewBinding?.viewList?.refreshLayout?.finishLoadMore()

        // Visibility follows the merged item count, so an empty page 1 hides the list and shows
        // the empty view.
        mViewBinding?.viewList?.recyclerview?.visibility =
            if (mCourseAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE

        mViewBinding?.viewList?.viewEmpty?.llEmptyView?.visibility =
            if (mCourseAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    override fun deleteCourseHistorySuc() {
        // Reloads from page 1 so removed courses disappear and paging restarts.
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getCourseHistoryList(null, null, null, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the page after the last one merged; pageNum itself changes only when the result
        // arrives.
        mPresenter?.getCourseHistoryList(null, null, null, pageNum + 1)

    }
}
