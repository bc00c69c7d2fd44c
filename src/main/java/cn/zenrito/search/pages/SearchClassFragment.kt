/*
 * Shows course search results in a two-column grid, with pull-to-refresh and load-more paging
 * fetched through SearchPresenter. Once the fragment's activity is created, it reads the keyword
 * from its arguments, registers a bus receiver, wires the list and requests page 1. The presenter
 * answers through searchClassList, which either replaces or extends the list. A bus message with
 * arg1 904 swaps the keyword and reloads, and the receiver is unregistered in onDestroyView.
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
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.search.presenter.model.ClassDetialModel
import cn.zenrito.shortvideo.home.adapter.SearchClassAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchClassFragment :BasePresentFragment<BaseContract.BaseView,SearchPresenter>() , SearchContract.SearchClassView , OnRefreshListener , OnLoadMoreListener{

    private var searchKey:String?=null
    /**
     * Last page actually shown; load-more asks for pageNum+1. Example: with page 2 shown,
     * load-more requests 3, and if page 3 comes back empty this stays 2, so the next load-more
     * asks for 3 again.
     */
    private var pageNum=1
    private var mViewBinding : FragmentSearchResultListBinding?=null
    private var courseAdapter : SearchClassAdapter ?=null
    private var receive : Receive ?=null
    override fun initPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding= FragmentSearchResultListBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(context==null){
            return
        }
        // Without arguments the method stops here, so no receiver is registered, no list is set up
        // and nothing is requested.
        var bundle=arguments?:return
        searchKey=bundle.getString("searchKey")
        // The instance is kept in a field so onDestroyView can unregister the same object it
        // registered.
        receive = Receive(this).also { BusProvider.newInstance().register(it) }
        initView()
        initData()
    }

    override fun onDestroyView() {
        receive?.let { BusProvider.newInstance().unregister(it) }
        receive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this);
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager=GridLayoutManager(this.context,2)
            courseAdapter = SearchClassAdapter(requireContext())
            mViewBinding?.viewRefresh?.recyclerview?.adapter=courseAdapter
            courseAdapter?.itemClickListener=object :
                BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // If clickControl rejects the position, the click is dropped without
                    // navigating.
                    if(!clickControl(position)){
                        return
                    }
                    // Navigation to the player only happens when the item at this position exists
                    // and carries a courseId.
                    var courseId:Int?=courseAdapter?.getMListItem(position)?.courseId
                    if(courseId!=null){
                        ARouter.getInstance().build("/courseplayer/play").withInt("courseId", courseId).navigation()

                    }

                }

            }
    }

    private fun initData() {
        showLoading()
        // Every fresh load restarts at page 1, and searchKey must already be set since it is
        // dereferenced with !!.
        mPresenter?.searchClassList(searchKey!!,1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.searchClassList(searchKey!!,1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.searchClassList(searchKey!!,pageNum+1)
    }

    /**
     * pageNum is the page that was requested: 1 replaces the whole list, and any higher page is
     * appended.
     */
    override fun searchClassList(classList: List<ClassDetialModel.DataBean>, pageNum: Int) {
        if(pageNum==1){
            this.pageNum=pageNum
            courseAdapter?.setNewList(classList)
        }else{
            // An empty later page leaves both the list and this.pageNum untouched.
            if(classList.isNotEmpty()){
                this.pageNum=pageNum
                courseAdapter?.addAll(classList)
            }
        }
        // Both are finished on every result, because the same callback serves refresh and
        // load-more.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The list and the empty view swap on the adapter's total count: for example, if page 1
        // returns no items the count is 0, so the grid is hidden and the empty view shown.
        mViewBinding?.viewRefresh?.recyclerview?.visibility= if(courseAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility= if(courseAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    companion object{
        fun newInstance(searchKey: String): SearchClassFragment {
            val bundle = Bundle()
            // Stored under the same "searchKey" key that onActivityCreated reads back.
            bundle.putString("searchKey", searchKey)
            val fragment = SearchClassFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    private class Receive(fragment: SearchClassFragment) : Subscribeable.Receive() {
        /**
         * Once the fragment has been collected, get() yields null and incoming events are ignored.
         */
        private val mFragment: WeakReference<SearchClassFragment> = WeakReference(fragment)
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            when (msg?.arg1) {
                // A new search keyword: take it over and reload the list
                904 -> {
                    // The string template turns whatever obj holds into text through its toString.
                    mFragment.get()?.searchKey="${msg?.obj}"
                    mFragment.get()?.initData()
                }
                else -> {
                }
            }
        }
    }
}
