/*
 * Shows the user's lives or live courses in a two-column grid and loads them page by page through
 * MyLiveListPresenter, with pull-to-refresh and load-more. onActivityCreated reads categoryId and
 * type from the arguments, registers a bus receiver, and then runs initView and initData in that
 * order. Requests go out from initData or onLoadMore, and their results come back through
 * getFindVideoListSuc. The bus receiver switches the adapter between browsing and edit mode (event
 * 402) and starts removal of the selected items (event 403). In edit mode a tap toggles selection;
 * otherwise it opens a page chosen by the live's status.
 */
package cn.zenrito.shortvideo.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.model.LiveFindVideoModel.DataDTO
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.live.databinding.FragmentLiveVideoListBinding
import cn.zenrito.live.mylive.presenter.MyLiveListPresenter
import cn.zenrito.live.mylive.presenter.contract.MyLiveListContract
import cn.zenrito.live.page.find.adapter.LiveFindVideoAdapter
import cn.zenrito.shortvideo.course.adapter.MyLiveListAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLiveClassListFragment : BasePresentFragment<MyLiveListContract.View, MyLiveListPresenter>(),
    MyLiveListContract.View, OnRefreshListener,
    OnLoadMoreListener {
    private var mViewBinding: FragmentLiveVideoListBinding? = null
    private var liveAdapter: LiveFindVideoAdapter? = null
    private var classAdapter: MyLiveListAdapter? = null
    private var busReceive: BuxReceive? = null
    private var categoryId = 0
    /**
     * Type 0 selects LiveFindVideoAdapter with pages of 10, and any other value selects
     * MyLiveListAdapter with pages of 20. Every branch in this class tests this value, so only the
     * adapter it picks is ever created.
     */
    private var type = 0
    /**
     * Holds the last page whose result was applied. Load-more asks for pageNum + 1, and this is
     * advanced only by a page-1 result or by a non-empty later page.
     */
    private var pageNum = 1
    /**
     * Passed unchanged as the search key to every getMyLiveList call.
     */
    private val searchKey = ""

    companion object {
        /**
         * These keys must match the ones read back in onActivityCreated, or the defaults of 0 are
         * used.
         */
        fun newInstance(categoryId: Int, type: Int): MyLiveClassListFragment {
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            args.putInt("type", type)
            val fragment = MyLiveClassListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): MyLiveListPresenter {
        return MyLiveListPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding =
            FragmentLiveVideoListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If there is no context or no arguments, the method returns here: no receiver is
        // registered, no listeners are set and no data is requested.
        if (context == null) {
            return
        }
        val arguments = arguments ?: return
        categoryId = arguments.getInt("categoryId", 0)
        type = arguments.getInt("type", 0)
        // The receiver is unregistered in onDestroyView. It holds the fragment only through a
        // WeakReference.
        busReceive = BuxReceive(this).also { BusProvider.newInstance().register(it) }
        initView()
        initData()
    }

    override fun onDestroyView() {
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // autoRefresh starts a refresh that ends in onRefresh and its initData call, so page 1 is
        // requested here as well as by the initData call in onActivityCreated.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager =
            GridLayoutManager(context, 2)
        if (type == 0) {
            liveAdapter = LiveFindVideoAdapter(requireContext())
            mViewBinding?.viewRecycleview?.recyclerview?.adapter = liveAdapter
            liveAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // In edit mode a tap flips the item's isSelect and redraws only that row.
                    // removeLike later collects these flags.
                    if (liveAdapter?.isEdit!!) {
                        liveAdapter?.getMListItem(position)?.let {
                            it.isSelect = !liveAdapter?.getMListItem(position)?.isSelect!!
                        }
                        liveAdapter?.notifyItemChanged(position)
                    } else {
                        openPlayer(liveAdapter?.getMListItem(position)!!, position)
                    }
                }
            })
        } else {
            classAdapter = MyLiveListAdapter(requireContext())
            mViewBinding?.viewRecycleview?.recyclerview?.adapter = classAdapter
            classAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    if (classAdapter?.isEdit!!) {
                        classAdapter?.getMListItem(position)?.let {
                            it.isSelect = !classAdapter?.getMListItem(position)?.isSelect!!
                        }
                        classAdapter?.notifyItemChanged(position)
                    } else {
                        openPlayer(classAdapter?.getMListItem(position)!!, position)
                    }
                }
            })
        }
    }

    /**
     * Routing depends on status code. Code 10 opens the introduce page with the whole item
     * serialized to JSON under liveInfo. Code 30 with an empty playbackOssUrls opens statistics.
     * Any other code 30, and every other code, opens the player with liveType daily_live. Nothing
     * happens when clickControl(position) returns false.
     */
    private fun openPlayer(item: DataDTO, position: Int) {
        if (clickControl(position)) {
            if (item.status?.code == 10) {
                ARouter.getInstance().build("/expert/introduce/detial")
                    .withString("liveInfo", JSON.toJSONString(item)).navigation()
            } else if (item.status?.code == 30) {
                // Ended lives without a recording go to the statistics page
                if (item.playbackOssUrls.isEmpty()) {
                    ARouter.getInstance().build("/live/statistics/home")
                        .withInt("liveId", item?.liveId!!).navigation()
                    return
                }
                ARouter.getInstance().build("/live/player/home")
                    .withInt("liveId", item?.liveId!!)
                    .withString("liveType", "daily_live").navigation()
            } else {
                ARouter.getInstance().build("/live/player/home")
                    .withInt("liveId", item?.liveId!!)
                    .withString("liveType", "daily_live").navigation()
            }
        }
    }

    /**
     * Always requests page 1, so its result replaces the whole list in getFindVideoListSuc.
     */
    private fun initData() {
        if (type == 0) {
            mPresenter?.getMyLiveList(categoryId, searchKey, 1, 10)
        } else {
            mPresenter?.getMyLiveList(categoryId, searchKey, 1, 20)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This closes the refresh header after 1000 ms even if no result arrives;
        // getFindVideoListSuc also closes it as soon as a result comes back.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        if (type == 0) {
            // For example, after pages 1 and 2 have been applied, pageNum is 2, so this requests
            // page 3.
            mPresenter?.getMyLiveList(categoryId, searchKey, pageNum + 1, 10)
        } else {
            mPresenter?.getMyLiveList(categoryId, searchKey, pageNum + 1, 20)
        }
    }

    /**
     * The pageNum parameter shadows the field, so this.pageNum below is the field.
     */
    override fun getFindVideoListSuc(lives: List<DataDTO>, pageNum: Int) {
        // Page 1 replaces the list, and a later page is appended only if it has items. For
        // example, if page 3 comes back empty, the list and the field stay as they are, and the
        // next load-more asks for page 3 again.
        if (pageNum == 1) {
            this.pageNum = pageNum
            if (type == 0) {
                liveAdapter?.setNewList(lives)
            } else {
                classAdapter?.setNewList(lives)
            }
        } else if (lives.isNotEmpty()) {
            this.pageNum = pageNum
            if (type == 0) {
                liveAdapter?.addAll(lives)
            } else {
                classAdapter?.addAll(lives)
            }
        }
        // After every result, including an empty one, this shows the grid when the active adapter
        // has items and the empty view when it has none.
        if (type == 0) {
            mViewBinding?.viewRecycleview?.recyclerview?.visibility =
                if (liveAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
            mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
                if (liveAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        } else {
            mViewBinding?.viewRecycleview?.recyclerview?.visibility =
                if (classAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
            mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
                if (classAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        }

        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    /**
     * Collects the liveId of every item whose isSelect is true and sends them in a single
     * presenter call. If nothing is selected, no loading indicator is shown and no call is made.
     */
    private fun removeLike() {
        val selectList = ArrayList<Int?>()
        if (type == 0) {
            liveAdapter?.itemCount?.let { count ->
                for (i in 0..count - 1) {
                    if (liveAdapter?.getMListItem(i)?.isSelect!!) {
                        selectList.add(liveAdapter?.getMListItem(i)?.liveId!!)
                    }
                }
            }
        } else {
            classAdapter?.itemCount?.let { count ->
                for (i in 0..count - 1) {
                    if (classAdapter?.getMListItem(i)?.isSelect!!) {
                        selectList.add(classAdapter?.getMListItem(i)?.liveId!!)
                    }
                }
            }
        }
        if (selectList.isNotEmpty()) {
            showLoading()
            // Lives (type 0) take back their likes; live courses are removed from the bought list.
            if (type == 0) {
                mPresenter!!.removeLike(selectList)
            } else {
                mPresenter!!.removeLive(selectList)
            }
        }
    }

    /**
     * After a successful removal, page 1 is reloaded so the list reflects the server's current
     * state.
     */
    override fun removeLikeSuc() {
        initData()
    }

    /**
     * Bridges bus events to the fragment. Because of the WeakReference, get() returns null once
     * the fragment is collected, and the safe calls then do nothing.
     */
    private class BuxReceive(fragment: MyLiveClassListFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<MyLiveClassListFragment>

        init {
            mfragment = WeakReference<MyLiveClassListFragment>(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null) {
                // Event 402 carries a Boolean in obj that sets edit mode on the adapter matching
                // the fragment's type. Event 403 runs removeLike. Other codes and null messages
                // are ignored.
                if (msg.arg1 == 402) {
                    if (mfragment.get()?.type == 0) {
                        mfragment.get()?.liveAdapter?.isEdit = msg.obj as Boolean
                    } else {
                        mfragment.get()?.classAdapter?.isEdit = msg.obj as Boolean
                    }
                } else if (msg.arg1 == 403) {
                    mfragment.get()?.removeLike()
                }
            }
        }
    }
}
