/*
 * Shows goods search results in a two-column grid. Pages are requested through SearchPresenter,
 * and the results arrive in getGoodsListSuc, which fills SearchCategoryAdapter. The search key
 * first comes from the fragment arguments set by newInstance. A bus receiver registered in
 * onActivityCreated can replace the key and reload from page 1 when an event with arg1 904
 * arrives. Pull-to-refresh asks for page 1 and load-more asks for pageNum + 1. The receiver is
 * unregistered in onDestroyView.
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
import cn.zenrito.search.adapter.SearchCategoryAdapter
import cn.zenrito.search.databinding.FragmentSearchResultListBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.search.presenter.model.GoodsListModel
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索商品列表
 */
class SearchGoodsFragment : BasePresentFragment<BaseContract.BaseView, SearchPresenter>(), SearchContract.SearchGoodsView,
    OnRefreshListener, OnLoadMoreListener {

    private var courseAdapter: SearchCategoryAdapter? = null

    private var mViewBinding: FragmentSearchResultListBinding? = null

    private var searchKey: String? = null

    /**
     * Last page shown in the list; onLoadMore asks for the page after it, and getGoodsListSuc
     * advances it only when a page is actually shown.
     */
    private var pageNum = 1

    /**
     * Kept so onDestroyView unregisters the same instance that onActivityCreated registered.
     */
    private var mReceive: Receive? = null

    companion object {
        /**
         * The key is stored under "searchKey", the same name onActivityCreated reads it back with.
         */
        fun newInstance(searchKey: String): SearchGoodsFragment {
            val bundle = Bundle()
            bundle.putString("searchKey", searchKey)
            val tab = SearchGoodsFragment()
            tab.arguments = bundle
            return tab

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
        // Without a context or arguments, nothing is registered or loaded, so the list stays as
        // inflated.
        if (context == null) return
        val argument = arguments ?: return
        searchKey = argument.getString("searchKey")
        val receive = Receive(this)
        mReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
        initData()
    }

    override fun onDestroyView() {
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.apply {
            layoutManager = GridLayoutManager(this@SearchGoodsFragment.context, 2)
        }

        courseAdapter = SearchCategoryAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = courseAdapter
        courseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Clicks that clickControl rejects for this position do nothing.
                if (!clickControl(position)) {
                    return
                }
                // Opens the goods detail route, passing the goodsId of the clicked item.
                ARouter.getInstance()
                    .build("/goods/detial")
                    .withInt("goodsId", courseAdapter?.getMListItem(position)?.goodsId!!).navigation()
            }
        })
    }

    /**
     * Every reload, first or from the bus, starts again at page 1 and shows the loading indicator.
     */
    private fun initData() {
        showLoading()
        mPresenter?.searchGoodsList(searchKey!!, 1)
    }

    /**
     * Holds the fragment only weakly, so the bus registration alone does not keep it reachable.
     */
    private class Receive(fragment: SearchGoodsFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<SearchGoodsFragment>

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // Only events with arg1 904 are handled; all others are ignored.
            if (msg?.arg1 != 904) {
                return
            }

            mFragment.get()?.apply {
                searchKey = msg?.obj.toString()
            }
            // If the fragment has been collected, get returns null and no reload happens.
            mFragment.get()?.initData()
        }

        init {
            mFragment = WeakReference(fragment)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.searchGoodsList(searchKey!!, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.searchGoodsList(searchKey!!, pageNum + 1)
    }

    /**
     * For example, with pageNum 2, an empty page 3 leaves pageNum at 2, so the next load-more asks
     * for page 3 again; a non-empty page 3 is appended and pageNum becomes 3. Page 1 always
     * replaces the list, even when it is empty.
     */
    override fun getGoodsListSuc(goodsList: GoodsListModel, pageNum: Int) {
        //加载更多的时候可能出现后台数据比较少的情况 如果为空则不更新
        if (pageNum == 1) {
            this.pageNum = pageNum
            courseAdapter?.setNewList(goodsList.data)
        } else {
            val data: List<GoodsListModel.DataBean> = goodsList.data
            if (data.isNotEmpty()) {
                this.pageNum = pageNum
                courseAdapter?.addAll(data)
            }
        }
        // Both indicators are finished, since either a refresh or a load-more may have started
        // this request.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The grid and the empty view are switched opposite ways, so exactly one of them is
        // visible.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =
            if (courseAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE

        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
            if (courseAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }
}
