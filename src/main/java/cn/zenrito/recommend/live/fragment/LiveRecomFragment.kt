/*
 * Shows recommended lives in a two-column grid with pull-to-refresh and load-more. It asks
 * LiveRecomPresenter for pages and gets them back through getFindVideoListSuc. onActivityCreated
 * sets up the title, refresh listeners and adapter, then requests page 1. Refresh asks for page 1
 * again, while load-more asks for pageNum + 1. pageNum moves only when a page is accepted, so a
 * later page that comes back empty, or never comes back, is asked for again on the next load-more.
 * Tapping an item opens an intro, statistics or player screen, chosen by the item's status code.
 */
package cn.zenrito.recommend.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentRecommendBinding
import cn.zenrito.recommend.live.presenter.LiveRecomPresenter
import cn.zenrito.recommend.live.presenter.contract.LiveRecomContract
import cn.zenrito.shortvideo.home.adapter.LiveCommendAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LiveRecomFragment: BasePresentFragment<LiveRecomContract.View, LiveRecomPresenter>(), LiveRecomContract.View, OnRefreshListener, OnLoadMoreListener{

    /**
     * The last page accepted by getFindVideoListSuc; load-more asks for the page after it.
     */
    private var pageNum = 1
    /**
     * Sent only by load-more; initData always sends 0, and this class never assigns it.
     */
    private var categoryId = 0
    private var liveAdapter: LiveCommendAdapter? = null
    private var mViewBinding : FragmentRecommendBinding? = null

    override fun initPresenter(): LiveRecomPresenter {
        return LiveRecomPresenter(this)
    }

    companion object {
        fun newInstance(): LiveRecomFragment {
            val args = Bundle()
            val fragment = LiveRecomFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentRecommendBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // Stops before any setup when there is no context, because initView calls requireContext.
        if (context == null) return
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "直播推荐"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if(clickControl(mViewBinding?.viewTitle?.imvToolbarLift)){
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        // autoRefresh shows the spinner and fires onRefresh, so the listeners above are set before
        // it runs.
        mViewBinding?.viewRefresh?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        liveAdapter = LiveCommendAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = liveAdapter
        liveAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if(clickControl(position)){
                    val dto = liveAdapter?.getMListItem(position)
                    val code = dto?.status?.code
                    // Code 10 opens the intro page with the whole item as JSON. Code 30 with no
                    // playback URLs opens statistics. Anything else, including 30 with playback,
                    // opens the player as a daily live.
                    when
                    {
                        code == 10 ->{
                            ARouter.getInstance()
                                .build("/expert/introduce/detial")
                                .withString("liveInfo", JSON.toJSONString(dto))
                                .navigation()
                        }
                        // This check runs only when code equals 30, which needs a non-null dto, so
                        // dto!! cannot throw here and dto.liveId can be read after it.
                        code == 30 && dto!!.playbackOssUrls.isEmpty() ->{
                            ARouter.getInstance()
                                .build("/live/statistics/home")
                                .withInt("liveId", dto.liveId)
                                .navigation()
                        }
                        else->{
                            // Looks the item up again by position; if it is null, nothing opens.
                            val liveId = liveAdapter?.getMListItem(position)?.liveId
                            if (liveId != null) {
                                ARouter.getInstance()
                                    .build("/live/player/home")
                                    .withInt("liveId", liveId)
                                    .withString("liveType", "daily_live")
                                    .navigation()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initData() {
        // Category 0 and page 1 make a first-page request, whose result replaces the list.
        mPresenter?.getRecommendLiveList(0, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh(1000)
        // finishRefresh(1000) above stops the spinner after a delay even if no result arrives; the
        // reload then starts again from page 1.
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore(1000)
        // Only asks for the next page; pageNum moves when getFindVideoListSuc accepts the result.
        mPresenter?.getRecommendLiveList(categoryId, pageNum + 1)
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // update recyclerView
        if (pageNum == 1) {
            // Page 1 always replaces the list, even when empty, so a refresh with no results
            // clears the grid.
            this.pageNum = pageNum
            liveAdapter?.setNewList(lives)
        } else {
            // A later page is kept only if it has items. For example, with pageNum 3 and an empty
            // page 4, pageNum stays 3 and the next load-more asks for page 4 again.
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                liveAdapter?.addAll(lives)
            }
        }

        // The grid and the empty view switch in opposite ways, both based on the adapter's item
        // count.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =
            if (liveAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        val noData = liveAdapter != null && liveAdapter!!.itemCount == 0
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
            if (noData) View.VISIBLE else View.GONE

        // Both calls run whichever action started the load, ending the spinner now instead of
        // after the 1000 ms fallback.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
    }
}
