/*
 * Shows recommended videos in a two-column grid with pull-to-refresh and load-more. initData,
 * onRefresh and onLoadMore ask VideoRecomPresenter for a page. getRecommendVideoListSuc either
 * replaces the list for page 1 or appends a non-empty later page, then stops both indicators and
 * switches between the grid and the empty view. Tapping an item opens the list player on that
 * video, passing the page the item falls on. The view binding is made in onCreateView, and all
 * later setup runs from onActivityCreated.
 */
package cn.zenrito.recommend.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentRecommendBinding
import cn.zenrito.recommend.video.presenter.VideoRecomPresenter
import cn.zenrito.recommend.video.presenter.contract.VideoRecomContract
import cn.zenrito.recommend.video.presenter.model.LiveFindVideoModel
import cn.zenrito.shortvideo.home.adapter.VideoCommendAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @desc :视频推荐页面
 */
class VideoRecomFragment: BasePresentFragment<VideoRecomContract.View, VideoRecomPresenter>()  ,
    VideoRecomContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in initView, before initData sends the first request, so the !! in
     * getRecommendVideoListSuc finds it set.
     */
    private var videoAdapter: VideoCommendAdapter? = null
    /**
     * Last page applied to the list; it moves only when a reply is actually shown, so an empty
     * later page lets load-more ask for the same number again.
     */
    private var pageNum = 1
    override fun initPresenter(): VideoRecomPresenter? {
        return VideoRecomPresenter(this)
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }
    /**
     * Every use reads it through ?., so while it is null those steps do nothing.
     */
    private var mViewBinding: FragmentRecommendBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentRecommendBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // Without a context, setup stops here, leaving no adapter, no listeners and no first
        // request.
        if (context == null) return
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text ="视频推荐"
        /**点击返回*/
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // The back press happens only when clickControl lets this click through.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift))    _mActivity?.onBackPressed()
        }
    }
    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(context,2)

        videoAdapter = VideoCommendAdapter(requireContext())
        /**设置adapter*/
        mViewBinding?.viewRefresh?.recyclerview?.adapter = videoAdapter
        videoAdapter?.setItemClickListener(object: BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*,*>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // Items without a videoId open nothing.
                    videoAdapter?.getMListItem(position)?.videoId?.let {
                        // The page size of 20 turns the tapped position into a page number, which
                        // the player receives as pageNum.
                        val pages = NumberUtils.positionofTheIitemInList(position,20)
                        val searchFind = ARouter.getInstance().build("/listplayer/video")
                        val videoPlay = searchFind.withInt("type", 1)
                            .withInt("pageNum", pages)
                            .withInt("videoId", it)
                        videoPlay.navigation() }
                }
            }
        })

    }
    private fun initData() {
        showLoading()
        // Page 1 always replaces whatever the adapter holds when the reply arrives.
        mPresenter?.getRecommendVideoList(1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A failed request gives no callback, so the indicator closes after one second at the
        // latest; a list reply closes it sooner.
        refreshLayout.finishRefresh(1000)
        mPresenter?.getRecommendVideoList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Same one-second cap as onRefresh.
        refreshLayout.finishLoadMore(1000)
        // pageNum is not advanced here. For example, at pageNum 3 this asks for page 4, and
        // pageNum becomes 4 only if page 4 comes back with items.
        mPresenter?.getRecommendVideoList(pageNum + 1)
    }
    //获取视频列表成功
    override fun getRecommendVideoListSuc(
        videos: LiveFindVideoModel,
        pageNum: Int
    ) {
        if (pageNum == 1) { //第一页时替换列表数据
            this.pageNum = pageNum
            videoAdapter?.setNewList(videos.data)
        } else if (videos.data.isNotEmpty()) {
            // A later page with no items leaves both the list and pageNum as they were.
            this.pageNum = pageNum
            videoAdapter?.addAll(videos.data)
        }
        // Both indicators are stopped, since the reply may answer either a refresh or a load-more.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The grid and the empty view are exclusive: an empty adapter, for example after page 1
        // returns nothing, shows only the empty view.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =  if (videoAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =  if (videoAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }
    companion object {
        /**
         * 实例对象
         *
         * @return [VideoRecomFragment]
         */
        fun newInstance(): VideoRecomFragment {
            // The bundle is set but carries no arguments.
            val args = Bundle()
            val fragment = VideoRecomFragment()
            fragment.setArguments(args)
            return fragment
        }
    }


}
