/*
 * Shows live-class search results in a two-column grid and pages through them with a
 * pull-to-refresh layout. newInstance stores the search key in the arguments, and
 * onActivityCreated reads it back and builds the list. Refresh and load-more ask the presenter for
 * a page, and the presenter answers through getFindVideoListSuc, which updates the adapter and the
 * empty view. pageNum is shared state between the request and response paths: it holds the last
 * page that actually supplied items.
 */
package cn.zenrito.shortvideo.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.shortvideo.course.adapter.SearchLiveClassAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchLiveClassFragment : BasePresentFragment<BaseContract.BaseView, SearchPresenter>(),
    SearchContract.SearchLiveView, OnRefreshListener, OnLoadMoreListener {

    private var findVideoAdapter: SearchLiveClassAdapter? = null
    private var searchKey: String ? = null
    /**
     * Starts at 1. It moves forward only when a later page returns items, so after an empty page
     * the next load-more asks for the same page number again.
     */
    private var pageNum: Int = 1
    private var mViewBinding: FragmentSearchResultListBinding? = null

    companion object {
        fun newInstance(hotkey: String): SearchLiveClassFragment {
            val bundle = Bundle()
            bundle.putString("searchKey", hotkey)
            val searchLiveClassFragment = SearchLiveClassFragment()
            searchLiveClassFragment.arguments = bundle
            return searchLiveClassFragment
        }
    }

    override fun initPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        val args = arguments ?: return
        searchKey = args.getString("searchKey")
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Requests page 1 again whenever the grid holds no items on resume, for example after a
        // search that found nothing.
        if (findVideoAdapter?.itemCount!! <= 0) {
            initData()
        }
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        // autoRefresh ends up in onRefresh, so opening the fragment starts a page-1 request.
        mViewBinding?.viewRefresh?.refreshLayout?.autoRefresh()

        mViewBinding?.viewRefresh?.recyclerview?.let {
            it.layoutManager = GridLayoutManager(context, 2)
        }
        // The grid is built from the adapter's items, and getFindVideoListSuc reads the adapter's
        // item count to choose between the grid and the empty view.
        findVideoAdapter = requireContext().let { SearchLiveClassAdapter(it) }
        mViewBinding?.viewRefresh?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val liveInfo = findVideoAdapter?.getMListItem(position)
                val status = liveInfo?.status?.code
                // Status 10 opens the introduce screen and passes the whole item as a JSON string.
                // Status 30 with no playback URLs opens the statistics screen. Every other case,
                // including status 30 with playback, falls through to the player with the item's
                // liveId.
                if (status == 10) {
                    ARouter.getInstance().build("/expert/introduce/detial")
                        .withString("liveInfo", JSON.toJSONString(liveInfo)).navigation()
                    return
                } else if (status == 30 && liveInfo!!.playbackOssUrls.isEmpty()) {
                    ARouter.getInstance().build("/live/statistics/home").withInt("liveId", liveInfo.liveId).navigation()
                    return
                }
                val id = findVideoAdapter?.getMListItem(position)?.liveId
                id?.let {
                    ARouter.getInstance().build("/live/player/home")
                        .withInt("liveId", id)
                        .withString("liveType","course_live")
                        .navigation()
                }
            }
        })
    }

    private fun initData() {
        // Always asks for page 1. The response then resets pageNum to 1 and replaces the list.
        mPresenter?.getLiveClassList(searchKey!!, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With pageNum at 3 this requests page 4. pageNum becomes 4 only if page 4 comes back
        // non-empty.
        mPresenter?.getLiveClassList(searchKey!!, pageNum + 1)
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // Page 1 replaces the list even when it is empty, so a refresh with no results clears the
        // grid. Later pages only append.
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        } else {
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }

        }
        // Shows the grid when the adapter holds items and shows the empty view when it holds none.
        mViewBinding?.viewRefresh?.recyclerview?.let {
            it.visibility = if (findVideoAdapter?.itemCount!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.let {

            it.visibility = if (findVideoAdapter != null && findVideoAdapter?.itemCount == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Both indicators are finished whichever request produced this response, so one handler
        // serves refresh and load-more.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
    }
}
