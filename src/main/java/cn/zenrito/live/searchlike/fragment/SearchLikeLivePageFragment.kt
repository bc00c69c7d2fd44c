package cn.zenrito.live.searchlike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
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

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchLikeLivePageFragment : BasePresentFragment<PurchasedCoursePageContract.View, PurchasedCoursePagePresenter>(),
    PurchasedCoursePageContract.View, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentLiveVideoListBinding? = null
    /**
     * Last page number the presenter returned successfully; load-more asks for the page after it.
     */
    private var pageNum = 1

    /**
     * Stays null only when the fragment has no arguments, in which case the listeners and the bus
     * receiver are never set up.
     */
    private var categoryId: Int? = null
    private var findVideoAdapter: LiveCourseBuyAdapter? = null
    /**
     * The receiver instance is kept so that onDestroyView can unregister the same object it
     * registered.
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
        // When there is no context or no arguments, nothing is registered and no listeners are
        // set, so this page never loads data.
        if (context == null) return
        if (arguments == null) {
            return
        }
        categoryId = requireArguments().getInt("categoryId", 0)
        type = requireArguments().getInt("type", 10)
        // The receiver holds the fragment only through a weak reference, so the bus registration
        // does not keep a destroyed fragment in memory.
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
    }

    override fun onDestroyView() {
        // Unregistering here stops search events from reaching a fragment whose view binding is
        // gone.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // Results are laid out in a two-column grid.
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        findVideoAdapter = LiveCourseBuyAdapter(
            requireContext()
        )
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter
        // In edit mode a tap flips the item's isSelect flag and redraws only that cell; otherwise
        // it opens a screen chosen by the live status.
        findVideoAdapter?.setItemClickListener { adapter, v, position ->
            if (findVideoAdapter?.isEdit!!) {
                findVideoAdapter?.getMListItem(position)?.isSelect = !(findVideoAdapter?.getMListItem(position)?.isSelect!!)
                findVideoAdapter?.notifyItemChanged(position)
            } else {
                // 10 进入专家介绍页；30 且无回放进入统计页；其余进入播放页
                val news = findVideoAdapter?.getMListItem(position)
                when (news?.status?.code) {
                    10 -> {
                        // The whole item is serialized to a JSON string and passed under
                        // "liveInfo", so the target screen receives a copy rather than only an id.
                        ARouter.getInstance().build("/expert/introduce/detial")
                            .withString("liveInfo", JSON.toJSONString(news))
                            .navigation()
                    }
                    30 -> {
                        if (news!!.playbackOssUrls.isEmpty()) {
                            ARouter.getInstance().build("/live/statistics/home")
                                .withInt("liveId", news.liveId)
                                .navigation()
                        } else {
                            // The item is read again from the adapter by position; if it has no
                            // liveId, nothing opens.
                            findVideoAdapter?.getMListItem(position)?.liveId?.let {
                                ARouter.getInstance().build("/live/player/home")
                                    .withInt("liveId", it)
                                    .withString("liveType", "daily_live")
                                    .navigation()
                            }
                        }
                    }
                    else -> {
                        findVideoAdapter?.getMListItem(position)?.liveId?.let {
                            ARouter.getInstance().build("/live/player/home")
                                .withInt("liveId", it)
                                .withString("liveType", "daily_live")
                                .navigation()
                        }
                    }
                }
            }

        }
    }

    /**
     * Stays empty until a bus event with arg1 904 supplies it, and both initData and onLoadMore do
     * nothing while it is empty.
     */
    private var searchKey = ""
    private var type = 10
    /**
     * Always requests page 1, so both a refresh and a new search replace the list rather than add
     * to it.
     */
    private fun initData() {
        if (searchKey.isNotEmpty()) {
            mPresenter?.getLiveLikeList(categoryId!!, searchKey, type, 1)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is closed after one second even when no request is sent because searchKey is
        // empty.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载完成
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        if (searchKey.isNotEmpty()) {
            // Example: after page 2 has loaded, pageNum is 2 and page 3 is requested; if page 3
            // comes back empty, pageNum stays 2 and the next load-more asks for page 3 again.
            mPresenter?.getLiveLikeList(categoryId!!, searchKey, type, pageNum + 1)
        }
    }

    /**
     * The pageNum parameter shadows the field. Page 1 replaces the list even when it is empty,
     * which clears old results. A later page is appended and recorded only when it has items.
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
        // Exactly one of the list and the empty view is shown, based on the adapter's item count
        // after the update.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility =
            if (findVideoAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
            if (findVideoAdapter?.itemCount == 0) View.VISIBLE else View.GONE

        //关闭刷新
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        //关闭加载
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    /**
     * Removal results are ignored on this page.
     */
    override fun removeLikeSuc() {
    }

    /**
     * Receives bus events on the main thread and forwards search text to the fragment if it is
     * still alive.
     */
    private class BuxReceive(fragment: SearchLikeLivePageFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<SearchLikeLivePageFragment>

        init {
            mfragment = WeakReference(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public override fun onEventMainThread(msg: EventMessage<*>?) {
            msg?.let {
                when (msg.arg1) {
                    // Arg1 904 carries the search text in obj; it is stored and page 1 is
                    // reloaded. Every other arg1 is ignored.
                    904 -> {
                        mfragment.get()?.searchKey = msg.obj.toString()
                        mfragment.get()?.initData()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The two ids go into the arguments bundle, which onActivityCreated reads; "type" is
         * passed to the presenter with every list request.
         */
        fun newInstance(categoryId: Int, type: Int): SearchLikeLivePageFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            bundle.putInt("type", type)
            val fragment = SearchLikeLivePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
