/*
 * Shows video search results for one keyword in a two-column grid, requesting pages from
 * SearchPresenter and receiving them back in searchVideoList. Pull-to-refresh asks for page 1 and
 * load-more asks for the page after pageNum, which only advances once a result is accepted. A bus
 * receiver, registered in onActivityCreated and unregistered in onDestroyView, swaps in a new
 * keyword and reloads. Tapping an item opens the video player route with that item's videoId and
 * the current keyword.
 */
package cn.zenrito.search.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.home.adapter.SearchTabsAdapter
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.search.presenter.model.HomeVideoListModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchVideoFragment : BasePresentFragment<BaseContract.BaseView, SearchPresenter>(),
    SearchContract.SearchVideoView, OnRefreshListener, OnLoadMoreListener{

    private var courseAdapter: SearchTabsAdapter? = null
    private var mViewBinding: FragmentSearchResultListBinding? = null
    private var searchKey: String? = null
    /**
     * Last page accepted into the list. It is set to 1 by every first-page result, so after pages
     * 1, 2 and 3 arrive with items, load-more asks for page 4.
     */
    private var pageNum = 1
    private var receiver: Receive? = null

    override fun initPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        return mViewBinding?.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        // Without arguments the method returns here, before the receiver is registered or the list
        // is set up.
        val extras: Bundle = arguments ?: return
        searchKey = extras.getString("searchKey")
        //订阅
        receiver = Receive(this)
        // Registered after searchKey is read, so a reload triggered by an event uses the new key.
        // onDestroyView unregisters the receiver so the bus keeps none past the view.
        BusProvider.newInstance().register(receiver!!)
        initView()
        initData()
    }

    override fun onDestroyView() {
        receiver?.let { BusProvider.newInstance().unregister(it) }
        receiver = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.setLayoutManager(GridLayoutManager(getContext(), 2))
        courseAdapter = SearchTabsAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.setAdapter(courseAdapter)
        courseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?,view: View, position: Int) {
                // Navigation happens only when clickControl(position) returns true and the item
                // has a non-null videoId.
                if (clickControl(position)) {
                    courseAdapter?.getMListItem(position)?.videoId?.let { ARouter.getInstance().build("/listplayer/video").withInt("videoId", it).withString("name",searchKey).navigation() }
                }
            }
        })
    }

    private fun initData() {
        showLoading()
        // Always starts at page 1, so the adapter's list is replaced rather than extended.
        mPresenter?.searchVideoList(searchKey!!,1)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.searchVideoList(searchKey!!,1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is not changed here; it moves only when searchVideoList accepts the result.
        mPresenter?.searchVideoList(searchKey!!,pageNum + 1)
    }

    /**
     * An empty later page is dropped without changing pageNum. For example, if page 2 comes back
     * empty, pageNum stays 1 and the next load-more asks for page 2 again.
     */
    override fun searchVideoList(videoModel: HomeVideoListModel, pageNum: Int) {
        if (pageNum == 1) {
            this.pageNum=pageNum;
            courseAdapter?.setNewList(videoModel.data)
        } else if (videoModel.data.isNotEmpty()) {
            this.pageNum=pageNum;
            courseAdapter?.addAll(videoModel.data)
        }
        // Both finish calls run on every result, so whichever of refresh or load-more started this
        // request stops its indicator.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // 显示数据列表
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (courseAdapter?.getItemCount()!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (courseAdapter?.getItemCount()!! > 0) View.GONE else View.VISIBLE
    }

    //事件通信
    private class Receive internal constructor(searchVideoFragment: SearchVideoFragment): Subscribeable.Receive() {

        /**
         * Held weakly so the bus receiver does not keep the fragment alive. If get() returns null,
         * the event is ignored.
         */
        private val mFragment: WeakReference<SearchVideoFragment> = WeakReference(searchVideoFragment)

        // 收到新的搜索关键词后重新加载
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // Only events with arg1 equal to 904 reload the list, using msg.obj as the new
            // keyword.
            if(msg != null && msg.arg1 == 904){
                mFragment.get()?.searchKey= msg.obj.toString()
                mFragment.get()?.initData()
            }
        }
    }

    companion object {
        /**
         * Stores the keyword under "searchKey", the key that onActivityCreated reads back.
         */
        fun newInstance(searchKey: String): SearchVideoFragment {
            val bundle = Bundle()
            bundle.putString("searchKey", searchKey)
            val searchVideoFragment = SearchVideoFragment()
            searchVideoFragment.arguments = bundle
            return searchVideoFragment
        }
    }

}
