/*
 * Shows live-stream search results for a key passed in the fragment arguments, as a two-column
 * grid with pull-to-refresh and load-more. onActivityCreated reads the key, then wires the refresh
 * listeners, starts an auto-refresh and attaches the adapter. Refresh asks the presenter for page
 * 1 and load-more asks for pageNum + 1. The presenter answers through getFindVideoListSuc, which
 * replaces or appends items, records the page and switches between the list and the empty view.
 * Tapping an item opens a different route depending on its status code.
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
import cn.zenrito.search.adapter.SearchLiveAdapter
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.common.model.LiveFindVideoModel

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchLiveFragment: BasePresentFragment<BaseContract.BaseView, SearchPresenter>(),SearchContract.SearchLiveView, OnRefreshListener, OnLoadMoreListener {

    private var findVideoAdapter: SearchLiveAdapter? = null
    private var mViewBinding:FragmentSearchResultListBinding? = null
    private var searchKey: String? = null
    /**
     * Last page that returned data; it changes only in getFindVideoListSuc, never when a request
     * is sent.
     */
    private var pageNum = 1

    companion object {
        /**
         * Stores the key under "searchKey", the same name onActivityCreated reads it back from.
         */
        fun newInstance(hotkey: String): SearchLiveFragment{
            val b = Bundle()
            b.putString("searchKey", hotkey)
            val f = SearchLiveFragment()
            f.arguments = b
            return f
        }
    }

    override fun initPresenter() = SearchPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        mViewBinding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments it returns early, leaving searchKey null and the view
        // unwired.
        context?:return
        val bundle = arguments?:return
        searchKey = bundle.getString("searchKey")
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Page 1 is reloaded on resume only while the adapter is empty, so returning to a filled
        // list keeps its loaded pages.
        if (findVideoAdapter?.itemCount!!<=0){
            initData()
        }
    }


    private fun initView(){
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(context,2)
        findVideoAdapter= SearchLiveAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigation happens only when clickControl(position) returns true.
                if (clickControl(position)){
                    val dto: LiveFindVideoModel.DataDTO? = findVideoAdapter?.getMListItem(position)
                    // Status code 10 opens the intro page with the whole item serialised as JSON.
                    // Code 30 with no playback URLs opens statistics. Anything else, including
                    // code 30 with playback URLs, opens the player as "daily_live".
                    if (dto?.status?.code == 10) {
                        ARouter.getInstance().build("/expert/introduce/detial")
                            .withString("liveInfo", JSON.toJSONString(dto))
                            .navigation()
                    } else if (dto?.status?.code == 30 && dto.playbackOssUrls.isEmpty()) {
                        //跳直播统计
                        ARouter.getInstance().build("/live/statistics/home")
                            .withInt("liveId", dto.liveId)
                            .navigation()
                    } else {
                        val liveId: Int? = findVideoAdapter?.getMListItem(position)?.liveId
                        if (liveId != null) {
                            ARouter.getInstance().build("/live/player/home")
                                .withInt("liveId",liveId)
                                .withString("liveType","daily_live")
                                .navigation()
                        }
                    }
                }
            }
        })
    }

    private fun initData(){
        mPresenter?.getLiveList(searchKey!!,1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the refresh indicator after 1000 ms whatever the request does; the success
        // callback also finishes it.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore(1000)
        // Asks for the page after the last successful one, e.g. pageNum 3 requests page 4.
        mPresenter?.getLiveList(searchKey!!,pageNum+1)
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // Page 1 replaces the list and resets pageNum. Later pages are appended only when
        // non-empty, so an empty page 4 leaves pageNum at 3 and the next load-more asks for page 4
        // again.
        if (pageNum==1){
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        }else{
            if (lives.isNotEmpty()){
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        // The grid is visible only when items exist, and the empty view is visible exactly when
        // the adapter holds zero items.
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (findVideoAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (findVideoAdapter == null || findVideoAdapter!!.itemCount != 0) View.GONE else View.VISIBLE
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()//传入false表示刷新失败
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()//传入false表示加载失败
    }
}
