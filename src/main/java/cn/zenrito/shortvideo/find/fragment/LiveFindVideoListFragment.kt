/*
 * Shows live video entries in a two-column grid and pages through them with a presenter, picking
 * one of three list queries from the flag and type arguments. onActivityCreated reads the
 * arguments, registers a bus receiver and sets up the refresh layout and adapter. onResume (while
 * the list is empty), pull-to-refresh and search events from the bus all fetch page 1 through
 * initData, and load-more asks for pageNum + 1. The presenter replies through getFindVideoListSuc,
 * which replaces or appends items and only then moves pageNum forward. Tapping an item opens one
 * of three screens, chosen by the entry's status code.
 */
package cn.zenrito.shortvideo.find.fragment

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
import cn.zenrito.live.page.find.adapter.LiveFindVideoAdapter
import cn.zenrito.shortvideo.find.presenter.LiveFindVideoListPresenter
import cn.zenrito.shortvideo.find.presenter.contract.LiveFindVideoListContract
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveFindVideoListFragment : BasePresentFragment<LiveFindVideoListContract.View, LiveFindVideoListPresenter>(),
    LiveFindVideoListContract.View, OnRefreshListener , OnLoadMoreListener{

    private var mViewBinding: FragmentLiveVideoListBinding? = null
    private var findVideoAdapter: LiveFindVideoAdapter? = null
    /**
     * Last page shown in the adapter, starting at 1. Only getFindVideoListSuc sets it, so
     * load-more keeps asking for the same next page until that page returns items.
     */
    private var pageNum = 1
    private var type = 0
    /**
     * 0 selects getFocusVideoList. Any other value lets type choose between the recommend query
     * (type 0) and the find query.
     */
    private var flag = 0
    /**
     * Search keyword, empty until a bus event with arg1 5 sets it. Only getFindLiveList receives
     * it.
     */
    private var hotkey = ""
    private var categoryId = 0
    /**
     * Holds the exact receiver instance registered in onActivityCreated so onDestroyView can
     * unregister it.
     */
    private var mBusReceive: BuxReceive? = null

    override fun initPresenter(): LiveFindVideoListPresenter {
        return LiveFindVideoListPresenter(this)
    }

    companion object {
        /**
         * These keys must match the ones read in onActivityCreated. A missing key is read back as
         * 0.
         */
        fun newInstance(categoryId: Int, type: Int, flag: Int): LiveFindVideoListFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("flag", flag)
            args.putInt("categoryId", categoryId)
            val fragment = LiveFindVideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLiveVideoListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments, nothing is registered and initView is skipped, so
        // findVideoAdapter stays null.
        if (context == null) return
        val args = arguments ?: return
        type = args.getInt("type", 0)
        flag = args.getInt("flag", 0)
        categoryId = args.getInt("categoryId", 0)
        // The receiver holds the fragment only weakly, so a bus registration alone does not keep
        // the fragment reachable.
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onActivityCreated, so each created view registers once
        // and unregisters once.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 only while the adapter is empty, so items already loaded survive a return
        // to this screen. The !! depends on initView having created the adapter.
        if (findVideoAdapter?.itemCount!! <= 0) initData()
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // autoRefresh fires onRefresh, which requests page 1 through initData.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
        //List
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        findVideoAdapter = LiveFindVideoAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                if (!clickControl(position)) return
                val dto: LiveFindVideoModel.DataDTO? = findVideoAdapter?.getMListItem(position)
                // Status 10 opens the introduce page with the whole entry serialized as JSON.
                // Status 30 with no playback URLs opens the statistics page. Any other entry,
                // including status 30 with playback URLs, falls through to the player keyed by
                // liveId.
                if (dto?.status?.code == 10) {
                    ARouter.getInstance().build("/expert/introduce/detial")
                        .withString("liveInfo", JSON.toJSONString(dto)).navigation()
                    return
                } else if (dto?.status?.code == 30 && dto.playbackOssUrls.isEmpty()) {
                    ARouter.getInstance().build("/live/statistics/home")
                        .withInt("liveId", dto.liveId).navigation();
                    return
                }
                findVideoAdapter?.getMListItem(position)?.liveId?.let {
                    ARouter.getInstance().build("/live/player/home").withInt("liveId", it)
                        .withString("liveType", "daily_live").navigation()
                }
            }
        })
    }

    private fun initData() {
        // Always requests page 1. For example, flag 1 with type 2 calls
        // getFindLiveList(categoryId, hotkey, 1).
        if (flag != 0) {
            if (type == 0) mPresenter?.getRecommendLiveList(categoryId, 1) else mPresenter?.getFindLiveList(
                categoryId,
                hotkey,
                1
            )
        } else {
            mPresenter?.getFocusVideoList(categoryId, 1)
        }
    }

    private class BuxReceive(fragment: LiveFindVideoListFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<LiveFindVideoListFragment>

        init {
            mfragment = WeakReference(fragment)
        }

        /**
         * Only arg1 5 is handled, and its obj is cast to the keyword String. A non-empty keyword
         * reloads page 1 only in fragments whose type is not 0, so recommend and focus lists
         * ignore searches.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {//arg1 == 5 携带搜索关键词
            if (msg?.arg1 == 5) {
                val content = msg.obj as String
                val fragment = mfragment.get() ?: return
                if (content.isNotEmpty() && fragment.type != 0) {
                    fragment.hotkey = content
                    fragment.initData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the header after 1000 ms whatever the request does. getFindVideoListSuc also
        // closes it when data arrives.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (flag != 0) {
            // Only this branch schedules a timed finish. The focus branch relies on
            // getFindVideoListSuc to close the footer.
            mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
            if (type == 0)
                mPresenter?.getRecommendLiveList(categoryId, pageNum + 1)
            else
                mPresenter?.getFindLiveList(categoryId, hotkey, pageNum + 1)
        } else {//关注
            mPresenter?.getFocusVideoList(categoryId, pageNum + 1)
        }
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // Page 1 replaces the list even when it is empty, which clears stale items. A later page
        // is appended, and pageNum updated, only if it has items. For example, with pageNum 3, an
        // empty page 4 leaves pageNum at 3, so the next load-more requests page 4 again.
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        } else {
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        // The grid and the empty view swap visibility based on the adapter's item count after the
        // update.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (findVideoAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility = if (findVideoAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

}
