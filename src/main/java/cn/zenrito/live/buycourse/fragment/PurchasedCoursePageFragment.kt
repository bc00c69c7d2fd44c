/*
 * Shows a two-column, paged grid of purchased lives for one category. Tapping an item opens it,
 * and in edit mode items can be ticked and removed. onActivityCreated reads the arguments set by
 * newInstance, registers a bus receiver, wires the refresh layout and adapter, then asks the
 * presenter for page 1. The presenter answers through getFindVideoListSuc, which replaces or
 * appends rows, and through removeLikeSuc, which reloads page 1. Bus events 402, 403 and 904,
 * handled in BuxReceive, drive edit mode, removal and search from outside, and the receiver is
 * unregistered in onDestroyView.
 */
package cn.zenrito.live.buycourse.fragment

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
import java.util.ArrayList

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchasedCoursePageFragment : BasePresentFragment<PurchasedCoursePageContract.View, PurchasedCoursePagePresenter>(), OnRefreshListener, OnLoadMoreListener,
    PurchasedCoursePageContract.View {
    /**
     * Sent with every page request. Only bus event 904 changes it.
     */
    private var searchKey = ""
    /**
     * Last page that loaded rows. Load-more asks for pageNum + 1, and an empty page leaves this
     * unchanged, so the next load-more asks for the same page again.
     */
    private var pageNum = 1

    private var mViewBinding: FragmentLiveVideoListBinding? = null

    private var findVideoAdapter: LiveCourseBuyAdapter? = null

    private var categoryId = 0

    private var isEdit = false
    /**
     * Flipped on each select-all tap, and every row is then set to the new value.
     */
    private var isSelectAll = false
    private var mBusReceive: BuxReceive? = null

    companion object {
        /**
         * The keys must match the ones read in onActivityCreated. A fragment built without these
         * arguments never sets up its views or requests data.
         */
        fun newInstance(categoryId: Int, isEdit: Boolean): PurchasedCoursePageFragment {
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            args.putBoolean("isEdit", isEdit)
            val fragment = PurchasedCoursePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): PurchasedCoursePagePresenter? {
        return PurchasedCoursePagePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentLiveVideoListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments this returns before the receiver is registered and before
        // any view setup, so the page stays empty.
        if (context == null) return
        val arguments = arguments ?: return
        isEdit = arguments.getBoolean("isEdit", false)
        categoryId = arguments.getInt("categoryId", 0)
        val receive = BuxReceive(this)
        mBusReceive = receive
        // Paired with the unregister in onDestroyView, so bus events stop reaching this fragment
        // once its view is gone.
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
        mViewBinding?.run {
            viewRecycleview.refreshLayout.setOnRefreshListener(this@PurchasedCoursePageFragment)
            viewRecycleview.refreshLayout.setOnLoadMoreListener(this@PurchasedCoursePageFragment)
            // Shows the refresh header and fires onRefresh, which requests page 1.
            viewRecycleview.refreshLayout.autoRefresh()
            viewRecycleview.recyclerview.layoutManager = GridLayoutManager(context,2)
            findVideoAdapter = LiveCourseBuyAdapter(requireContext())
            viewRecycleview.recyclerview.adapter = findVideoAdapter

            findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseAdapter<*, *>?, v: View, position: Int) {
                    // In edit mode a tap only flips the tapped item's isSelect and redraws that
                    // single row, with no navigation.
                    if (findVideoAdapter?.isEdit!!){
                       val item= findVideoAdapter?.getMListItem(position)
                        item?.let {
                            val temp=findVideoAdapter?.getMListItem(position)
                            it.isSelect=!temp!!.isSelect
                        }
                        findVideoAdapter?.notifyItemChanged(position)
                    }else{
                        val item = findVideoAdapter?.getMListItem(position)
                        item?.let {
                            // Status 10 opens the introduction page with the whole item sent as
                            // JSON. Status 30 with no playback URLs opens the statistics page. Any
                            // other case falls through to the player below: for example, status 30
                            // with one playback URL plays it as course_live.
                            if (it.status?.code==10){
                                ARouter.getInstance()
                                    .build("/expert/introduce/detial")
                                    .withString("liveInfo", JSON.toJSONString(it))
                                    .navigation()
                                return
                            }
                            if (it.status?.code==30&&it.playbackOssUrls.isEmpty()){
                                ARouter.getInstance()
                                    .build("/live/statistics/home")
                                    .withInt("liveId", it.liveId)
                                    .navigation()
                                return
                            }
                        }

                        var id =findVideoAdapter?.getMListItem(position)?.liveId
                        id?.let {
                            ARouter.getInstance()
                                .build("/live/player/home")
                                .withInt("liveId", it)
                                .withString("liveType", "course_live")
                                .navigation()
                        }

                    }
                }
            })
            tvSelectAll.setOnClickListener {
                // Does nothing on an empty list. Otherwise the first tap ticks every row and the
                // second clears them all, whatever was ticked by hand in between.
                if (findVideoAdapter?.listData!!.isNotEmpty()){
                    isSelectAll=!isSelectAll
                    findVideoAdapter?.listData?.forEach {
                        it.isSelect=isSelectAll
                        findVideoAdapter?.notifyDataSetChanged()
                    }
                }
            }

            tvDeleteOrder.setOnClickListener {
                // The ticked lives are removed and edit mode is left only when clickControl returns
                // true. The parent is then told, if it is a PurchasedCourseFragment, so its own edit
                // state stays in step.
                val flag = clickControl(tvDeleteOrder)
                if (flag) {
                    removeLike()
                    editList(false)
                    // The cast assumes the parent is a SupportFragment. Only a
                    // PurchasedCourseFragment parent is told that edit mode ended.
                    val fragment = parentFragment as SupportFragment
                    if (fragment is PurchasedCourseFragment) {
                        fragment.setEdit()
                    }
                }
            }
            findVideoAdapter?.isEdit =isEdit
            // Applies the starting mode from the arguments to the bottom edit bar and the adapter
            // before any data arrives.
            editList(isEdit)
        }


    }


    private fun initData() {
        // Always page 1, so the list is replaced rather than appended when the response comes
        // back.
        mPresenter?.getFindLiveList(categoryId,searchKey, 1)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the header after at most one second even with no response. getFindVideoListSuc
        // closes it at once when data arrives.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        mPresenter?.getFindLiveList(categoryId,searchKey, pageNum + 1)
    }

    /**
     * Page 1 replaces the list and resets pageNum. A later page is appended only if it has rows:
     * if page 3 comes back empty, pageNum stays 2 and the list is unchanged. The grid is shown
     * when the adapter has any rows, and the empty view only when it has none.
     */
    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        } else {
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        mViewBinding?.viewRecycleview?.recyclerview?.visibility =
            if (findVideoAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
            if (findVideoAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    private fun removeLike() {
        // Collects the liveId of each ticked row. When nothing is ticked, no request is sent and
        // no loading indicator appears.
        val list = ArrayList<Int>()
        findVideoAdapter?.itemCount?.let {
            for (i in 0 until it) {
                val item = findVideoAdapter!!.getMListItem(i)
                if (item!!.isSelect) {
                    list.add(item.liveId)
                }
            }
        }
        if (list.isNotEmpty()) {
            showLoading()
            // The presenter reports success through removeLikeSuc.
            mPresenter!!.removeLive(list)
        }
    }

    private fun editList(isEdit: Boolean) {
        // Shows or hides the bottom edit bar and switches the adapter, so item taps toggle
        // selection instead of navigating.
        mViewBinding?.llEditList?.visibility = if (isEdit) View.VISIBLE else View.GONE
        findVideoAdapter?.isEdit = isEdit
    }

    /**
     * Reloads from page 1 with the current searchKey, which drops any pages that were appended
     * earlier.
     */
    override fun removeLikeSuc() {
        initData()
    }

    /**
     * The receiver reaches the fragment only through a weak reference, so registering it does not
     * keep the fragment reachable. Once the fragment is collected, events 402, 403 and 904 do
     * nothing.
     */
    private class BuxReceive(fragment: PurchasedCoursePageFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<PurchasedCoursePageFragment?>?

        init {
            mfragment = WeakReference(fragment)
        }

        /**
         * Runs on the main thread. Event 402 expects a Boolean obj as the new edit mode. Event 904
         * stores obj as text in searchKey, then reloads page 1. Each step reads the weak reference
         * again and is skipped if the fragment is gone.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 402: toggle edit mode, 403: remove selected items, 904: search text changed
            if (msg?.arg1 == 402) {
               if (null!= mfragment?.get()) mfragment.get()!!.editList(msg.obj as Boolean) }
            else if (msg?.arg1 == 403) mfragment?.get()?.removeLike() else if (msg?.arg1 == 904) {
                if (null != (mfragment?.get())) {
                    mfragment.get()!!.searchKey = msg.obj.toString()
                }
                if (null != (mfragment?.get())) {
                    mfragment.get()!!.initData()
                }
            }
        }
    }

}
