/*
 * Shows a paged list of one user's courses, identified by a userId passed in the fragment
 * arguments. newInstance stores the id, and onActivityCreated reads it before initView wires the
 * refresh layout, list and adapter. initView then calls autoRefresh, which leads to onRefresh,
 * then initData, then a presenter request for page 1. The presenter answers through
 * queryCourseList, which replaces or appends items, advances pageNum and toggles the empty view.
 * Tapping an item opens the player, and the buy button sends the course to the purchase screen as
 * JSON.
 */
package cn.zenrito.mine.personalpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.playvideo.presenter.model.PayVideoInfoModel
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentExpertVideoListBinding
import cn.zenrito.mine.personalpage.adapter.ExpertCourseVideoAdapter
import cn.zenrito.mine.personalpage.presenter.ExpertVideoListPresenter
import cn.zenrito.mine.personalpage.presenter.contract.ExpertCourseView
import cn.zenrito.mine.personalpage.presenter.model.CmsFollowModel

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * <pre>
 * desc        : 达人视频列表
 * </pre>
 */
class ExpertCourseListFragment : BasePresentFragment<BaseContract.BaseView,ExpertVideoListPresenter>(), ExpertCourseView,
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Created only in initView, which runs only when context and arguments are present; onResume
     * and queryCourseList read its itemCount.
     */
    private var courseAdapter: ExpertCourseVideoAdapter? = null
    private var mViewBinding: FragmentExpertVideoListBinding? = null
    /**
     * Last page that was shown; load more asks for pageNum + 1, and the value moves only when a
     * later page returns items.
     */
    private var pageNum = 1
    /**
     * Set to 1 once the view is inflated and never cleared; onResume checks it before loading.
     */
    private var isload=0
    /**
     * Read from the "userId" argument, defaulting to 0 when absent.
     */
    private var userId=0

    override fun initPresenter(): ExpertVideoListPresenter = ExpertVideoListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentExpertVideoListBinding.inflate(inflater, container, false)
        isload=1
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without context or arguments, setup stops here and the adapter stays null.
        context ?: return
        arguments ?: return

        userId = arguments?.getInt("userId", 0) ?: 0
        initView()
    }
    override fun onResume() {
        super.onResume()
        // Page 1 is reloaded on resume only while the list is empty, for example after a request
        // that returned no items; a filled list is kept as is.
        if (isload>0&&courseAdapter?.itemCount!! <=0){//isload 首次加载initData初始化
            initData()
        }
    }
    companion object {

        /**
         * The id is kept in arguments under "userId", which onActivityCreated reads back.
         */
        fun newInstance(userId:Int): ExpertCourseListFragment {
            val args = Bundle()
            args.putInt("userId",userId)
            val fragment = ExpertCourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView() {
        mViewBinding?.let {
            it.viewRecycleview.refreshLayout.setOnRefreshListener(this)
            it.viewRecycleview.refreshLayout.setOnLoadMoreListener(this)
            // autoRefresh triggers onRefresh, which issues the first page-1 request.
            it.viewRecycleview.refreshLayout.autoRefresh()
            it.viewRecycleview.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            courseAdapter = ExpertCourseVideoAdapter(requireContext())
            it.viewRecycleview.recyclerview.adapter = courseAdapter

            courseAdapter?.setItemClickListener(object :BaseAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                    if (clickControl(position)) {
                        val courseId = courseAdapter?.getMListItem(position)?.courseId
                        // Nothing opens if the item or its courseId is null.
                        courseId?.let {
                            ARouter.getInstance().build("/courseplayer/play")
                                .withInt("courseId",courseId)
                                .navigation()
                        }
                    }
                }
            })

            courseAdapter?.setOnItemChildClickListener(object :BaseAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                    // Only the buy button among child views is handled.
                    if (view.id == R.id.tv_buy_now){
                        val bean = courseAdapter?.getMListItem(position)
                        bean?.let {
                            val payVideoInfoModel=PayVideoInfoModel()
                            // courseId goes into videoId and coverUrl into previewUrl.
                            payVideoInfoModel.isGather=true
                            payVideoInfoModel.catagoryId=it.catagoryId
                            payVideoInfoModel.videoId=it.courseId
                            payVideoInfoModel.realPrice=it.price
                            payVideoInfoModel.salesCount=it.salesCount
                            payVideoInfoModel.name=it.name
                            payVideoInfoModel.previewUrl=it.coverUrl
                            // isPay inverts isBuy: 0 when already bought, otherwise 1.
                            payVideoInfoModel.isPay=if (it.isBuy) 0 else 1
                            // The model travels to the purchase route as a JSON string under
                            // "videoInfo".
                            val payVideoInfoString = JSON.toJSONString(payVideoInfoModel)
                            ARouter.getInstance().build("/buycourse/purchase").withString("videoInfo",payVideoInfoString).navigation()
                        }
                    }
                }

            })
        }
    }

    private fun initData() {
        // Always page 1, so queryCourseList replaces the list instead of appending.
        mPresenter?.getQueryCourseList(userId,1)
    }
    override fun queryCourseList(course: CmsFollowModel, pageNumber: Int) {
        // Example: with pageNum 2, load more requests page 3. If page 3 returns five items, they
        // are appended and pageNum becomes 3. If it returns none, pageNum stays 2, so page 3 is
        // requested again next time.
        if (pageNumber == 1) {
            this.pageNum = pageNumber
            courseAdapter?.setNewList(course.data)
        } else {
            if (course.data.isNotEmpty()) {
                this.pageNum = pageNumber
                courseAdapter?.addAll(course.data)
            }
        }
        // Exactly one of the list and the empty view is visible. Both finish calls run because
        // this callback cannot tell whether a refresh or a load more started the request.
        mViewBinding?.let {
            it.viewRecycleview.recyclerview.visibility = if (courseAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
            it.viewRecycleview.viewEmpty.llEmptyView.visibility = if (courseAdapter?.itemCount==0) View.VISIBLE else View.GONE
            it.viewRecycleview.refreshLayout.finishRefresh()
            it.viewRecycleview.refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one that returned items; results arrive in
        // queryCourseList.
        mPresenter?.getQueryCourseList(userId,pageNum + 1)

    }
}
