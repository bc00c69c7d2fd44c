/*
 * Shows hot activities that match a search keyword in a vertical list, loads them through
 * SearchPresenter, and loads them again whenever a bus event carries a new keyword. The keyword
 * first comes from the fragment arguments written by newInstance. After that it comes from the
 * Receive subscriber, which is registered in onActivityCreated and unregistered in onDestroyView.
 * initView runs before initData, so the adapter already exists when getActivityListSuc delivers
 * results. That callback replaces the list, stops the refresh and load-more indicators, and
 * switches between the list and the empty view.
 */
package cn.zenrito.search.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.jump.BannerJumpUtils
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.search.adapter.HotActivityAdapter
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.activity.model.HotActivityModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索热门活动列表
 */
class SearchActivityFragment :
    BasePresentFragment<BaseContract.BaseView, SearchPresenter>(),
    SearchContract.ActivityView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in onCreateView; every view access goes through it with safe calls.
     */
    private var mViewBinding: FragmentSearchResultListBinding? = null
    private var hotActivityAdapter: HotActivityAdapter? = null
    /**
     * Keyword sent to the presenter; read from arguments, then overwritten by each matching bus
     * event.
     */
    private var searchKey: String? = null
    /**
     * Holds the registered subscriber, so onDestroyView unregisters that same instance.
     */
    private var mReceive: Receive? = null

    companion object {
        /**
         * Stores the keyword under "searchKey", the same key onActivityCreated reads back.
         */
        fun newInstance(searchKey: String): SearchActivityFragment = SearchActivityFragment().apply {
            Bundle().apply {
                putString("searchKey", searchKey)
                arguments = this
            }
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
        // Without a context or arguments, setup stops here: no subscriber is registered and no
        // request is sent.
        context ?: return
        arguments ?: return
        searchKey = arguments?.getString("searchKey")
        val receive = Receive(this)
        mReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
        initData()
    }

    /**
     * 收到新的搜索关键字(arg1 == 904)时刷新列表
     */
    private class Receive(fragment: SearchActivityFragment) : Subscribeable.Receive() {
        /**
         * Weak reference, so the bus registration does not keep the fragment alive; once get()
         * returns null, events do nothing.
         */
        private val mFragment: WeakReference<SearchActivityFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // Only arg1 904 is handled: obj's text becomes the keyword, so obj "yoga" sets
            // searchKey to "yoga" and sends a new request.
            if (msg?.arg1 == 904) {
                mFragment.get()?.searchKey = msg.obj.toString()
                mFragment.get()?.initData()
            }
        }
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        hotActivityAdapter = HotActivityAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = hotActivityAdapter
        hotActivityAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if(clickControl(position)){
                    // The cast assumes every entry in the adapter's list is a HotActivityModel.
                    val model:HotActivityModel = adapter?.listData?.get(position) as HotActivityModel
                    // h5 items open their url, other items jump to a page by type name and page id
                    val param = model.param
                    if (param?.type == "h5") BannerJumpUtils.dealWithLink(param.type, param.url)
                    else BannerJumpUtils.dealWithLink(param?.type_name, param?.pageid)
                }

            }
        })
    }

    private fun initData() {
        // Loading is shown before the presenter request, which ends in getActivityListSuc.
        showLoading()
        mPresenter?.getActivityList(searchKey!!)
    }

    /**
     * setNewList replaces the list rather than appending, and both the refresh and load-more
     * indicators are finished here whichever started.
     */
    override fun getActivityListSuc(dataList: List<HotActivityModel>) {
        hotActivityAdapter?.setNewList(dataList)
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // An empty result gives itemCount 0, so the list is hidden and the empty view shown; one
        // or more items do the reverse.
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (hotActivityAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (hotActivityAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Unregistered before super so later 904 events no longer reach initData.
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }
}
