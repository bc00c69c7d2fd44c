/*
 * Shows a two-column grid of short videos for one category, filled by the presenter and paged by
 * pull-to-refresh and load-more. newInstance stores type and categoryId as arguments, and
 * onActivityCreated reads them and wires up the list. The list's autoRefresh fires onRefresh,
 * which asks the presenter for page 1 of either the recommend list (type 0) or the follow list
 * (any other type). The presenter answers through getCmsFollowList, which records the delivered
 * page number that onLoadMore later increments and then replaces or extends the adapter contents.
 */
package cn.zenrito.shortvideo.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.databinding.FragmentLiveVideoListBinding
import cn.zenrito.live.page.home.presenter.model.LiveCmsFollowModel
import cn.zenrito.shortvideo.home.adapter.LiveCourseVideoAdapter
import cn.zenrito.shortvideo.home.presenter.LiveShortVideoPagePresenter
import cn.zenrito.shortvideo.home.presenter.contract.LiveShortVideoPageContract

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.Collections

/**
 * 描述：短视频列表界面
 */
class LiveShortVideoListFragment : BasePresentFragment<BaseContract.BaseView, LiveShortVideoPagePresenter>(),
    LiveShortVideoPageContract.VideoListView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentLiveVideoListBinding? = null
    private var courseAdapter: LiveCourseVideoAdapter? = null
    private var type: Int = 0//0推荐 1 关注
    private var categoryId: Int = 0//分类选择id
    override fun initPresenter(): LiveShortVideoPagePresenter {
        return LiveShortVideoPagePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):  View? {
        mViewBinding = FragmentLiveVideoListBinding.inflate(inflater, container, false)
        // Marks that the view now exists, so onResume may read the adapter; until then the value
        // stays 0 and onResume does nothing.
        isload = 1
        return mViewBinding!!.root
    }
    private var isload = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        val bundle = arguments ?: return
        type = bundle.getInt("type", 0)
        categoryId = bundle.getInt("categoryId", 0)
        initView()
    }
    private var hotkey:String = ""//搜索关键词
    override fun onResume() {
        super.onResume()
        // Reloads page 1 only when the view was created and the grid is still empty, for example
        // after an earlier request returned no records; a filled list is kept as it is when the
        // fragment resumes.
        if (isload > 0){
            val integer = courseAdapter!!.itemCount
            if (integer > 0){
                //不需要操作

            }else{
                initData()
            }
        }
    }
    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // Starts the refresh animation and fires onRefresh, which makes the first request for page
        // 1.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager =
            GridLayoutManager(context, 2)
        courseAdapter = LiveCourseVideoAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = courseAdapter
        courseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                //跳转视频播放页面
                if (clickControl(position)) {
                    // Opens the player only when clickControl allows the click and the item at
                    // that position has an id, which is passed on as videoId.
                    val id = courseAdapter?.getMListItem(position)?.id
                    id?.let {
                        ARouter.getInstance()
                            .build("/play/video")
                            .withInt("videoId", id)
                            .navigation()
                    }

                }
            }

        })
    }
    /**
     * Holds the last page number the presenter delivered, not the last one requested; onLoadMore
     * asks for the next one, so after page 2 arrives the next load-more requests page 3.
     */
    private var pageNum: Int = 1
    /**
     * Always requests page 1, and chooses the follow list for any type other than 0.
     */
    private fun initData() {
        if (type == 0){
            mPresenter?.getRecommendVideoList(categoryId,1)
        }else{
            mPresenter?.getFollowList(1,categoryId,1)
        }
    }


    /**
     * The presenter calls this for both list kinds, passing the page it delivered; page 1 replaces
     * the list and any other page is appended.
     */
    override fun getCmsFollowList(follow: LiveCmsFollowModel, pageNum: Int) {
        this.pageNum = pageNum
        val records = follow.records
        // Shuffles this page's records in place, so order changes within each page but pages stay
        // in request order.
        Collections.shuffle(records)
        if (pageNum == 1) {
            courseAdapter?.setNewList(records)
        } else {
            courseAdapter?.addAll(records)
        }
        // The grid and the empty view are toggled on the same item count, so exactly one of them
        // is shown.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility =
            if (courseAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility =
            if (courseAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        //结束刷新动画
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        // Both animations are ended whichever of refresh or load-more started this request.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    /**
     * Asks for the page after the last delivered one, from the same list and categoryId that
     * initData uses.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type == 0){
            mPresenter?.getRecommendVideoList(categoryId,pageNum + 1)
        }else{
            mPresenter?.getFollowList(1,categoryId,pageNum + 1)
        }
    }

    companion object {
        /**
         * Arguments carry type and categoryId, so they survive fragment recreation and are read
         * back in onActivityCreated.
         */
        fun newInstance(categoryId:Int,type:Int):LiveShortVideoListFragment{
         return LiveShortVideoListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("categoryId", categoryId)
                }
            }
        }
    }
}
