/*
 * Shows a two-column grid of the user's liked live sessions for one category and type, loaded page
 * by page through PurchasedCoursePagePresenter with pull-to-refresh and load-more.
 * onActivityCreated reads the arguments, registers a bus receiver, sets up the view and requests
 * page 1. The presenter answers through getFindVideoListSuc, which either replaces or appends to
 * the adapter. In edit mode, taps toggle selection instead of navigating, and deletion sends the
 * selected live ids to the presenter, whose removeLikeSuc reloads page 1. Bus messages can switch
 * edit mode, start deletion or set the search key, and the receiver is unregistered in
 * onDestroyView.
 */
package cn.zenrito.live.like.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.live.buycourse.presenter.PurchasedCoursePagePresenter
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCoursePageContract
import cn.zenrito.live.databinding.FragmentLiveVideoListBinding
import cn.zenrito.shortvideo.course.adapter.LiveCourseBuyAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikeLivePageFragment : BasePresentFragment<PurchasedCoursePageContract.View, PurchasedCoursePagePresenter>(), PurchasedCoursePageContract.View, OnRefreshListener, OnLoadMoreListener {
    companion object {
        /**
         * Stores the values under the same keys and types that onActivityCreated reads back.
         */
        fun newInstance(categoryId: Int, type: Int, isEdit: Boolean): LikeLivePageFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            bundle.putInt("type", type)
            bundle.putBoolean("isEdit", isEdit)
            val fragment = LikeLivePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mViewBinding: FragmentLiveVideoListBinding? = null
    private var findVideoAdapter: LiveCourseBuyAdapter? = null
    /**
     * The last page successfully shown. Load-more asks for pageNum + 1, and pageNum only advances
     * when that page returns items, so after an empty page the next load-more repeats the same
     * request.
     */
    private var pageNum = 1
    private var categoryId: Int? = null
    private var type = 10
    private var isEdit: Boolean = false
    private var isSelectAll: Boolean = false
    /**
     * Empty until a 904 bus message sets it, and it is sent with every list request.
     */
    private var searchKey: String = ""
    /**
     * Kept so that onDestroyView unregisters the same instance that was registered.
     */
    private var mBusReceive: BuxReceive? = null

    override fun initPresenter(): PurchasedCoursePagePresenter {
        return PurchasedCoursePagePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentLiveVideoListBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If either check fails, no receiver is registered and no list is requested.
        if (context == null) return
        if(arguments == null) return
        isEdit = requireArguments().getBoolean("isEdit", false)
        // A missing key gives 0, so categoryId is non-null from here on, which the categoryId!! in
        // each request relies on.
        categoryId = requireArguments().getInt("categoryId", 0)
        type = requireArguments().getInt("type", 10)
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
        initData()
    }

    override fun onDestroyView() {
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }


    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // autoRefresh plays the header animation and fires onRefresh, which requests page 1.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()

        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        findVideoAdapter = LiveCourseBuyAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // In edit mode, a tap flips the item's isSelect and redraws only that row.
                // Otherwise the tap navigates according to the item's status code.
                if (findVideoAdapter?.isEdit!!) {
                    if (findVideoAdapter?.getMListItem(position) != null) {
                        findVideoAdapter?.getMListItem(position)?.isSelect = !findVideoAdapter?.getMListItem(position)?.isSelect!!
                    }
                    findVideoAdapter?.notifyItemChanged(position)
                } else {
                    val data: LiveFindVideoModel.DataDTO? = findVideoAdapter?.getMListItem(position)
                    val isStatus = data?.status
                    // Status code 10 opens the introduce route with the whole item serialized to
                    // JSON by fastjson, then stops.
                    if (isStatus?.code == 10) {
                        ARouter.getInstance().build("/expert/introduce/detial").withString("liveInfo", JSON.toJSONString(data))
                            .navigation()
                        return
                    }

                    // Status code 30 with no playback URLs opens the statistics route. Any other
                    // case opens the player as daily_live. A null item gives a null liveId, so
                    // nothing happens.
                    if (isStatus?.code == 30 && data!!.playbackOssUrls.isEmpty()) {
                        ARouter.getInstance().build("/live/statistics/home").withInt("liveId", data.liveId)
                            .navigation()
                    } else {
                        val liveId = findVideoAdapter?.getMListItem(position)?.liveId
                        if (liveId != null) {
                            ARouter.getInstance()
                                .build("/live/player/home")
                                .withInt("liveId",liveId)
                                .withString("liveType", "daily_live")
                                .navigation()
                        }

                    }
                }
            }
        })

        mViewBinding?.tvSelectAll?.setOnClickListener {
            if (findVideoAdapter?.listData?.isNotEmpty()!!) {
                // isSelectAll alternates on each click, so the first click selects every item and
                // the next one clears all of them. Taps on single items do not change this flag. A
                // click on an empty list does nothing.
                isSelectAll = !isSelectAll
                findVideoAdapter?.listData?.forEach {
                    it.isSelect = isSelectAll
                    findVideoAdapter?.notifyDataSetChanged()
                }
            }
        }

        mViewBinding?.tvDeleteOrder?.setOnClickListener {
            // The selected ids are sent for removal, then edit mode is left.
            if (clickControl(mViewBinding?.tvDeleteOrder)) {
                removeLike()
                editList(false)
                // Walks up two fragment levels and asks MyLikeLiveHomeFragment, if that is what it
                // finds, to update its own edit state.
                val fragment = (this.parentFragment as SupportFragment).parentFragment as SupportFragment
                if (fragment is MyLikeLiveHomeFragment) {
                    fragment.setEdit()
                }
            }
        }

        // Applies the isEdit argument to both the adapter and the edit bar.
        findVideoAdapter?.isEdit = isEdit
        editList(isEdit)
    }

    private fun initData() {
        // Always asks for page 1 with the current categoryId, searchKey and type. Refresh, search
        // and successful deletion all reload through this method.
        mPresenter?.getLiveLikeList(categoryId!!, searchKey, type, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the header after 1000 ms whatever the response. A successful response also
        // finishes it in getFindVideoListSuc.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        this.initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        // Example: once pages 1 and 2 are shown, pageNum is 2, so this asks for page 3.
        mPresenter?.getLiveLikeList(categoryId!!, searchKey, type,pageNum + 1)
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // Page 1 replaces the list and resets pageNum even when it is empty. Later pages are
        // appended only when they hold items.
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        } else {
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        // Either the grid or the empty view is visible, depending on whether the adapter holds any
        // item.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (findVideoAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
                if (findVideoAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    private fun removeLike() {
        val ids = ArrayList<Int>()
        // Collects the liveId of each selected position. For example, if positions 0 and 2 are
        // selected with liveIds 5 and 9, ids becomes [5, 9]. When nothing is selected, no loading
        // is shown and no request is made.
        for (i in 0 until (findVideoAdapter?.itemCount ?: 0)) {
            if (findVideoAdapter?.getMListItem(i)?.isSelect!!) {
                ids.add(findVideoAdapter?.getMListItem(i)?.liveId!!)
            }
        }
        if (ids.isNotEmpty()) {
            showLoading()
            mPresenter!!.removeLike(ids)
        }
    }

    private fun editList(isEdit: Boolean) {
        mViewBinding?.llEditList?.visibility = if (isEdit) View.VISIBLE else View.GONE
        findVideoAdapter?.isEdit = isEdit
    }

    /**
     * Reloading page 1 drops the removed items from the grid.
     */
    override fun removeLikeSuc() {
        this.initData()
    }


    private class BuxReceive(fragment: LikeLivePageFragment) : Subscribeable.Receive() {
        /**
         * Held weakly so the receiver does not keep the fragment alive. Once the fragment is
         * collected, get() returns null and incoming messages are ignored.
         */
        private val mfragment = WeakReference(fragment)
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 402: toggle edit mode, 403: remove selected items, 904: new search keyword
            if (msg != null && msg.arg1 == 402) {
                // For 402, obj is cast to Boolean and becomes the new edit state.
                mfragment?.get()?.editList(msg.obj as Boolean)
            } else if (msg != null && msg.arg1 == 403) {
                mfragment.get()?.removeLike()
            }else if (msg != null && msg.arg1 == 904) {
                // The string form of obj becomes the search key, and page 1 is reloaded with it.
                mfragment?.get()?.searchKey = msg?.obj.toString()
                mfragment?.get()?.initData()
            }
        }
    }
}
