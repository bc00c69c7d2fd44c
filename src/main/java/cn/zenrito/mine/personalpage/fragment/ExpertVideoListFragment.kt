/*
 * Shows one user's videos in a two-column grid with pull-to-refresh and load-more, and opens a
 * tapped video through the router. The user id arrives in the fragment arguments set by
 * newInstance. It is read in onActivityCreated before initView wires up the refresh layout, grid
 * and adapter. Refresh and resume ask the presenter for page 1, while load-more asks for the page
 * after pageNum. The presenter answers through queryVideoList, which replaces or appends adapter
 * data, toggles the list and empty views, and closes both refresh indicators.
 */
package cn.zenrito.mine.personalpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.databinding.FragmentExpertVideoListBinding
import cn.zenrito.mine.personalpage.adapter.ExpertVideoAdapter
import cn.zenrito.mine.personalpage.presenter.ExpertVideoListPresenter
import cn.zenrito.mine.personalpage.presenter.contract.ExpertVideoView
import cn.zenrito.search.presenter.model.HomeVideoListModel as FindVideoModel
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ExpertVideoListFragment : BasePresentFragment<BaseContract.BaseView, ExpertVideoListPresenter>(),
    ExpertVideoView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentExpertVideoListBinding? = null
    private var findVideoAdapter: ExpertVideoAdapter? = null
    /**
     * Read from the "userId" argument, and stays 0 when that argument is absent.
     */
    private var userId: Int = 0
    /**
     * Last page that was loaded with data; load-more requests pageNum + 1.
     */
    private var pageNum: Int = 1

    override fun initPresenter(): ExpertVideoListPresenter? {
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context the views are not set up and no data is requested.
        if (context == null) {
            return
        }
        val arguments = arguments ?: return
        userId = arguments.getInt("userId", 0)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 only when the adapter holds no items, so coming back to a filled list
        // keeps the pages already loaded.
        if (1 > findVideoAdapter?.itemCount!!) {
            initData()
        }
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // Starts the refresh animation, which calls onRefresh and so requests the first page.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(
            context,
            2
        )
        findVideoAdapter = ExpertVideoAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter

        findVideoAdapter?.setItemClickListener(object :
            BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigates only when clickControl(position) returns true and the item at that
                // position has a video id.
                if (clickControl(position)) {
                    val videoId = findVideoAdapter?.getMListItem(position)?.videoId
                    if (videoId != null) {
                        ARouter.getInstance().build("/play/video")
                            .withInt("videoId", videoId).navigation()
                    }
                }
            }
        })
    }

    private fun initData() {
        mPresenter?.getQueryVideoList(userId,1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getQueryVideoList(userId,pageNum+1)
    }

    /**
     * The pageNum parameter is the page the presenter fetched, not the field of the same name.
     */
    override fun queryVideoList(videos: FindVideoModel, pageNum: Int) {
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(videos.data)
        } else {
            // An empty later page leaves the field unchanged, so the next load-more asks for the
            // same page again; for example, with pageNum 3, an empty page 4 keeps the field at 3
            // and the next request is page 4 again.
            if (videos.data.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(videos.data)
            }
        }
        // After the update, exactly one of the list and the empty view is visible, decided by the
        // adapter's item count.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (0 < findVideoAdapter?.itemCount!!) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
            if (findVideoAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    companion object {
        fun newInstance(userId:Int): ExpertVideoListFragment {
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            val fragment = ExpertVideoListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
