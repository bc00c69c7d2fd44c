/*
 * Shows a two-column grid of one user's live sessions, loaded page by page through a
 * pull-to-refresh layout. newInstance stores the user id in the arguments, and onActivityCreated
 * reads it and wires up the list. Its automatic refresh goes to onRefresh, which asks the
 * presenter for page 1. The presenter answers through getLiveListSuc, which replaces or appends
 * items, records the page reached in pageNum, and toggles between the grid and the empty view.
 * Load-more reads pageNum to ask for the next page, and a tap opens one of three screens chosen by
 * the item's status.
 */
package cn.zenrito.shortvideo.find.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.mine.databinding.FragmentExpertVideoListBinding
import cn.zenrito.mine.personalpage.adapter.MyLiveAdapter
import cn.zenrito.mine.personalpage.presenter.ExpertVideoListPresenter
import cn.zenrito.mine.personalpage.presenter.contract.ExpertLiveView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyLiveFragment : BasePresentFragment<BaseContract.BaseView, ExpertVideoListPresenter>(),
    ExpertLiveView, OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        /**
         * The id travels in the arguments bundle under "userId", the same key onActivityCreated
         * reads back.
         */
        fun newInstance(userId: Int): MyLiveFragment {
            val args = Bundle()
            args.putInt("userId", userId)
            val fragment = MyLiveFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mViewBinding: FragmentExpertVideoListBinding? = null
    /**
     * Set only in onActivityCreated; a missing "userId" key yields 0 rather than null.
     */
    private var userId: Int? = null

    private var findVideoAdapter: MyLiveAdapter? = null

    override fun initPresenter(): ExpertVideoListPresenter {
        return ExpertVideoListPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentExpertVideoListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * If there is no context or no arguments, this returns before initView, so no listeners,
     * adapter or request are set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        if (arguments == null) return
        userId = arguments?.getInt("userId", 0)
        initView()
    }

    /**
     * Requests page 1 again whenever the fragment resumes with an empty list, for example after an
     * earlier load returned nothing.
     */
    override fun onResume() {
        super.onResume()
        if (findVideoAdapter?.itemCount!! <= 0) initData()
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // The listeners are set first so that the automatic refresh reaches onRefresh and starts
        // the first load.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        findVideoAdapter = MyLiveAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The tap is handled only when clickControl(position) returns true.
                if(clickControl(position)) {
                    val dto = findVideoAdapter?.getMListItem(position)
                    val statusCode = dto?.status?.code
                    // Status 10 opens the introduction detail, status 30 without playback opens the statistics
                    if (statusCode == 10) {
                        ARouter.getInstance().build("/expert/introduce/detial")
                            .withString("liveInfo", JSON.toJSONString(dto))
                            .navigation()
                    } else if (statusCode == 30 && dto.playbackOssUrls.isEmpty()) {
                        ARouter.getInstance().build("/live/statistics/home").withInt("liveId", dto.liveId).navigation()
                    } else {
                        findVideoAdapter?.getMListItem(position)?.liveId?.also {
                            ARouter.getInstance().build("/live/player/home")
                                .withInt("liveId", it)
                                .withString("liveType", "daily_live")
                                .navigation()
                        }
                    }
                }
            }
        })
    }

    /**
     * Always asks for page 1, so getLiveListSuc replaces the whole list.
     */
    private fun initData() {
        mPresenter?.getFindLiveList(userId!!, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The delayed finish ends the spinner even if no answer comes; a successful answer ends it
        // at once in getLiveListSuc.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        // pageNum advances only in getLiveListSuc, so an empty or failed page is asked for again
        // next time. Example: after pages 1 and 2 have loaded, pageNum is 2 and this requests page
        // 3.
        mPresenter?.getFindLiveList(userId!!, pageNum + 1)
    }

    /**
     * Last page whose result was applied; starts at 1.
     */
    private var pageNum = 1
    override fun getLiveListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // Page 1 replaces the contents even when it is empty, which brings up the empty view. A
        // later page is appended and recorded only when it has items, so an empty page leaves
        // pageNum unchanged.
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        } else {
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        // Exactly one of the grid and the empty view is visible, chosen by whether the adapter
        // holds any items.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (findVideoAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility = if (findVideoAdapter != null && findVideoAdapter?.itemCount == 0) View.VISIBLE
        else View.GONE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }
}
