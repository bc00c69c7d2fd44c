/*
 * Shows industry expert search results in a list with pull-to-refresh and load-more. Once the
 * activity is created, it reads the search key from its arguments and registers a bus receiver. It
 * then wires up the list and item-click navigation and asks the presenter for page 1. The
 * presenter answers through getExpertListSuc, which either replaces or appends the items and
 * switches between the list and the empty view. A bus message can swap the key and reload, and the
 * receiver is unregistered when the view is destroyed.
 */
package cn.zenrito.search.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.search.adapter.IndustryExpertAdapter
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.industryexpert.presenter.model.IndustryExpertBean as IndustryExpertModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果 行研专家
 */
class SearchExpertFragment : BasePresentFragment<BaseContract.BaseView, SearchPresenter>(), SearchContract.IndustryExpertView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentSearchResultListBinding? = null
    private var searchKey: String? = null
    private var industryExpertAdapter: IndustryExpertAdapter? = null
    /**
     * Last page that loaded successfully. It only moves forward when a later page returns items,
     * so after an empty result, load-more asks for the same next page again.
     */
    private var pageNum : Int = 1
    private var receive: Receive? = null


    override fun initPresenter() = SearchPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context or no arguments, setup stops here, so no receiver is registered and no
        // request is made.
        context ?: return
        val bundle = arguments ?: return
        searchKey = bundle.getString("searchKey")
        // The receiver is kept in a field so that onDestroyView can unregister this same instance.
        receive = Receive(this).also { BusProvider.newInstance().register(it) }
        initView()
        initData()

    }

    override fun onDestroyView() {
        // Mirrors the registration in onActivityCreated, so bus events stop reaching this fragment
        // once its view is gone.
        receive?.let { BusProvider.newInstance().unregister(it) }
        receive = null
        super.onDestroyView()
    }

    private class Receive(fragment: SearchExpertFragment) : Subscribeable.Receive() {
        /**
         * The fragment is held weakly; the receiver is unregistered in onDestroyView.
         */
        private val mFragment: WeakReference<SearchExpertFragment>?

        init {
            mFragment = WeakReference<SearchExpertFragment>(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg == null) return

            // 904: the search key has changed, reload with the new key
            if (msg.arg1 == 904) {
                mFragment?.get()?.searchKey = msg.obj.toString()
                mFragment?.get()?.initData()
            }

        }
    }


    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        industryExpertAdapter = IndustryExpertAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = industryExpertAdapter
        // Clicking an item opens the personal page for that expert.
        industryExpertAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigation happens only when clickControl returns true for this position.
                if (clickControl(position)) {
                    val bean = industryExpertAdapter?.getMListItem(position)
                    // The item's id is sent as userId, and the !! throws if the item or its id is
                    // null.
                    ARouter.getInstance().build("/personal/page").withInt("userId",bean?.id!!).navigation()
                }
            }

        })
    }

    /**
     * Shows the loading state, then always requests page 1. Both this method and the bus handler
     * use it to start a fresh search.
     */
    private fun initData() {
        showLoading()
        // searchKey!! throws if the argument was never set. newInstance is what puts it in the
        // bundle.
        mPresenter?.getExpertList(searchKey!!, 1)
    }

    companion object {
        fun newInstance(searchKey: String) = SearchExpertFragment().apply {
            arguments = Bundle().apply {
                putString("searchKey", searchKey)
            }
        }
    }


    /**
     * Refreshing requests page 1, and getExpertListSuc then resets pageNum to 1 and replaces the
     * list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getExpertList(searchKey!!, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After pages 1 and 2 have loaded, pageNum is 2, so this requests page 3.
        mPresenter?.getExpertList(searchKey!!, pageNum+1)
    }

    /**
     * pageNum is the page the presenter reports, and it decides whether the items replace or
     * extend the list.
     */
    override fun getExpertListSuc(experts: IndustryExpertModel, pageNum:Int) {
        if (pageNum==1){
            this.pageNum =pageNum
            industryExpertAdapter?.setNewList(experts.list)
        }else{
            // An empty later page leaves both the list and this.pageNum unchanged.
            if (experts.list.isNotEmpty()){
                this.pageNum =pageNum
                industryExpertAdapter?.addAll(experts.list)
            }
        }
        // Both finish calls run whichever gesture started the request, which stops any running
        // indicator.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The list and the empty view are complementary: with at least one item the list shows,
        // and with none the empty view shows.
        mViewBinding?.viewRefresh?.recyclerview?.visibility=if (industryExpertAdapter?.getItemCount()!! >0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility=if (industryExpertAdapter?.getItemCount()!! >0) View.GONE else View.VISIBLE
    }
}
