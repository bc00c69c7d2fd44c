/*
 * Shows a paged, pull-to-refresh list of the user's purchased courses that match a search keyword
 * arriving over the event bus. A keyword event stores searchName and loads page 1 through the
 * presenter. Refresh asks for page 1 again and load-more asks for pageNum + 1. Each result lands
 * in getMyCourseSuc, which replaces or extends the adapter list and stops both refresh indicators.
 * The receiver is registered in onActivityCreated and unregistered in onDestroyView, so search
 * events only reach a fragment with a live view.
 */
package cn.zenrito.purchasedcourses.search.fragment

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
import cn.zenrito.home.databinding.FragmentCoursesPagesBinding
import cn.zenrito.purchasedcourses.adapter.PurchasedClassAdapter
import cn.zenrito.purchasedcourses.presenter.SearchCoursesPurchasedPresenter
import cn.zenrito.purchasedcourses.presenter.contract.SearchCoursesPurchasedContract
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchCoursesPurchasedPagesFragment : BasePresentFragment<BaseContract.BaseView, SearchCoursesPurchasedPresenter>(),
    SearchCoursesPurchasedContract.PagesView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentCoursesPagesBinding? = null
    private var categoryId: Int = 0
    private var courseAdapter: PurchasedClassAdapter? = null
    private var searchName: String? = null
    private var type: Int = 0
    /**
     * Page number of the most recent page successfully shown; it starts at 1 and is the base for
     * the next load-more request.
     */
    private var pageNum: Int = 1
    private var mReceive: SearchReceive? = null

    override fun initPresenter(): SearchCoursesPurchasedPresenter {
        return SearchCoursesPurchasedPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentCoursesPagesBinding = FragmentCoursesPagesBinding.inflate(inflater, container, false)
        mViewBinding = fragmentCoursesPagesBinding
        return fragmentCoursesPagesBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments the method stops here, so no receiver is registered and
        // the list is never wired up.
        context ?: return
        arguments?.let {
            categoryId = it.getInt("categoryId", 0)
            type = it.getInt("type", 0)
        } ?: return
        // The null check stops the same fragment from registering a second receiver if this
        // callback runs again before onDestroyView clears it.
        if (mReceive == null) {
            mReceive = SearchReceive(this).also { BusProvider.newInstance().register(it) }
        }
        initView()
    }

    override fun onDestroyView() {
        // Unregistering before super means no keyword event can call initData on a view that is
        // being torn down, and clearing the field lets the next onActivityCreated register a new
        // receiver.
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        courseAdapter = PurchasedClassAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = courseAdapter

        courseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (!clickControl(position)) return
                courseAdapter?.getMListItem(position)?.courseId?.let {
                     // The player is always opened with type 1, not with this fragment's own type
                     // argument.
                     ARouter.getInstance().build("/courseplayer/play")
                         .withInt("courseId", it)
                         .withInt("type", 1)
                         .navigation()

                }
            }
        })
    }

    private fun initData() {
        showLoading()
        // The force-unwrap relies on the only caller, SearchReceive, which sets a non-empty
        // searchName first.
        mPresenter?.getMyCourse(categoryId, searchName!!, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With no keyword yet there is nothing to query, so the indicator is finished at once;
        // otherwise it would keep spinning.
        if (searchName.isNullOrEmpty()){
            mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
            return
        }
        mPresenter?.getMyCourse(categoryId, searchName!!, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (searchName.isNullOrEmpty()){
            mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
            return
        }
        showLoading()
        // For example, with pageNum 2 this asks for page 3; if page 3 comes back empty, pageNum
        // stays 2, so the next pull asks for page 3 again.
        mPresenter?.getMyCourse(categoryId, searchName!!, pageNum + 1)

    }

    companion object {
        fun newInstance(
            categoryId: Int, type: Int
        ) = SearchCoursesPurchasedPagesFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId", categoryId)
                putInt("type", type)
            }
        }
    }

    override fun getMyCourseSuc(mycourse: MyCourseModel, pageNumber: Int) {
       // Page 1 replaces the list and resets pageNum. Later pages are appended, and pageNum
       // advances only when that page has data.
       when(pageNumber==1){
           true->{
               pageNum = pageNumber
               courseAdapter?.setNewList(mycourse.data)
           }
           else->{
               if (mycourse.data.isNotEmpty()){
                   courseAdapter?.addAll(mycourse.data)
                   pageNum = pageNumber
               }
           }
       }
        // One response can answer either gesture, so both indicators are finished rather than
        // tracking which one started the request.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The empty view is shown when the adapter holds no items, and the list is shown
        // otherwise.
        courseAdapter?.itemCount?.let {
            mViewBinding?.viewRefresh?.recyclerview?.visibility=if (it>0) View.VISIBLE else View.GONE
            mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility=if (it<=0) View.VISIBLE else View.GONE
        }
    }

    private class SearchReceive(fragment: SearchCoursesPurchasedPagesFragment) :
        Subscribeable.Receive() {
        /**
         * The fragment is held weakly so the bus registration does not keep it reachable, and
         * every access goes through get(), which may return null.
         */
        private val mFragment: WeakReference<SearchCoursesPurchasedPagesFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        public override fun onEventMainThread(msg: EventMessage<*>?) {
            msg?.let { message ->
                when (message.arg1) {
                    // search keyword event
                    401 -> {
                        val searchName = message.obj.toString()
                        // An empty keyword is ignored, and this return leaves onEventMainThread,
                        // so the current results and searchName stay as they were.
                        if (searchName.isEmpty()) return
                        mFragment.get()?.searchName = searchName
                        mFragment.get()?.initData()
                    }
                }
            }
        }
    }
}
