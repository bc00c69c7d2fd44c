/*
 * Shows a two-column grid of the user's lives that match a search keyword, which arrives as a bus
 * event rather than from this screen. newInstance stores categoryId and type in the arguments, and
 * onActivityCreated reads them back, registers the bus receiver and sets up the list. Event 904
 * stores the keyword and asks the presenter for page 1. Pull-to-refresh reloads page 1, and
 * load-more asks for the page after pageNum. The presenter answers through getFindVideoListSuc,
 * which replaces or appends items; pages hold 10 items when type is 0 and 20 otherwise.
 */
package cn.zenrito.live.searchmylive.fragment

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
import cn.zenrito.live.databinding.FragmentLiveVideoListBinding
import cn.zenrito.live.mylive.presenter.MyLiveListPresenter
import cn.zenrito.live.mylive.presenter.contract.MyLiveListContract
import cn.zenrito.shortvideo.course.adapter.MyLiveListAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMyLiveClassListFragment :
    BasePresentFragment<MyLiveListContract.View, MyLiveListPresenter>(), MyLiveListContract.View,
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Stays null until onActivityCreated reads the arguments, and initData and onLoadMore
     * force-unwrap it, so no request may be made before then.
     */
    private var categoryId: Int? = null
    private var findVideoAdapter: MyLiveListAdapter? = null
    private var mViewBinding: FragmentLiveVideoListBinding? = null
    private var type :Int =0
    /**
     * The last page shown, set only in getFindVideoListSuc; load-more asks for the page after it.
     */
    private var pageNum:Int=1
    /**
     * While this is empty, refresh and load-more send no request, so nothing loads until the first
     * keyword event arrives.
     */
    private var searchKey:String=""
    /**
     * Kept so that onDestroyView can unregister the same receiver instance it registered.
     */
    private var mBusReceive: BuxReceive? = null
    override fun initPresenter(): MyLiveListPresenter =
        MyLiveListPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding =  FragmentLiveVideoListBinding.inflate(inflater, container, false)
        return  mViewBinding?.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments this returns before the receiver is registered and before
        // initView runs, so the fragment never searches.
        if (context == null) return
        val bundle = arguments ?: return
        categoryId = bundle.getInt("categoryId", 0)
        type = bundle.getInt("type", 0)

        // The receiver holds the fragment only weakly, so the bus does not keep a destroyed
        // fragment alive.
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)


        initView()

    }

    override fun onDestroyView() {
        // Unregistering here stops keyword events from calling initData after the view binding is
        // gone.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        findVideoAdapter = MyLiveListAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // In edit mode a tap only flips the item's selection and redraws that row; it does
                // not navigate.
                if ( findVideoAdapter?.isEdit!!) {
                    findVideoAdapter?.getMListItem(position)?.let {
                        it.isSelect = !(findVideoAdapter?.getMListItem(position)?.isSelect!!)
                    }
                    findVideoAdapter?.notifyItemChanged(position)
                } else {
                    val itemData=findVideoAdapter?.getMListItem(position)
                    val itemStatus:Int?=itemData?.status?.code
                    // Status code 10 opens the introduce page and passes the whole item serialized
                    // as JSON.
                    if (itemStatus == 10) {


                        ARouter.getInstance()
                            .build("/expert/introduce/detial")
                            .withString("liveInfo", JSON.toJSONString(itemData))
                            .navigation()


                        return
                    }


                    // A status-30 item with no playback URLs goes to the statistics page; a
                    // status-30 item that has playback falls through to the player.
                    if (itemStatus == 30 && itemData!!.playbackOssUrls.isEmpty()) {
                        // 没有回放时直接进入直播统计数据页面
                        ARouter.getInstance()
                            .build("/live/statistics/home")
                            .withInt("liveId", itemData.liveId)
                            .navigation()
                        return
                    }
                    // All remaining cases open the player with the item's liveId and the live type
                    // "course_live".
                    val liveId=findVideoAdapter?.getMListItem(position)?.liveId
                    if (liveId != null) {
                        ARouter.getInstance()
                            .build("/live/player/home")
                            .withInt("liveId", liveId)
                            .withString("liveType", "course_live")
                            .navigation()
                    }


                }

            }

        })

    }

    private fun initData() {
        if (searchKey.isEmpty()) return
        if (type == 0) {
            mPresenter?.getMyLiveList(categoryId!!, searchKey, 1,10)
        } else {
            mPresenter?.getMyLiveList( categoryId!!,searchKey,  1,20)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is closed after a 1000 ms delay whatever the result; a successful response
        // also closes it at once in getFindVideoListSuc.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        if (searchKey.isEmpty()) return
        if (type == 0) {
            // For example, with pageNum at 2 this requests page 3. If that page comes back empty,
            // pageNum stays at 2, so the next load-more asks for page 3 again.
            mPresenter?.getMyLiveList(categoryId!!, searchKey, pageNum + 1,10)
        } else {
            mPresenter?.getMyLiveList(categoryId!!,searchKey, pageNum  + 1,20)
        }
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {

        // Page 1 replaces the list and resets pageNum. A later page is appended only if it is
        // non-empty, and only then does it advance pageNum.
        if (pageNum == 1) {

            this.pageNum=pageNum

            findVideoAdapter?.setNewList(lives)
        } else {

            if (lives.isNotEmpty()) {

                this.pageNum=pageNum

                findVideoAdapter?.addAll(lives)
            }

        }
        // The list is shown when the adapter has items, and the empty view is shown when it has
        // none.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (findVideoAdapter?.itemCount!! > 0
        ) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
            if (findVideoAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }
    override fun removeLikeSuc() {

    }


    private class BuxReceive(fragment: SearchMyLiveClassListFragment) :
        Subscribeable.Receive() {
        private val mfragment: WeakReference<SearchMyLiveClassListFragment> =
            WeakReference(fragment)

        /**
         * Only arg1 904 is handled; the message object is turned into text and becomes the new
         * keyword before a page-1 search starts.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            when (msg?.arg1) {
                // 搜索关键字
                904 -> {
                    mfragment.get()?.searchKey ="${ msg?.obj}"
                    mfragment.get()?.initData()
                }
            }
        }
    }

    companion object {
        /**
         * Stores categoryId and type in the arguments so that onActivityCreated can read them
         * back.
         */
        fun newInstance(categoryId: Int, type: Int): SearchMyLiveClassListFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            bundle.putInt("type", type)
            val fragment = SearchMyLiveClassListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }



}
