/*
 * Shows a two-column list of purchased courses that can be searched, inside a pull-to-refresh
 * layout. Pressing search in the search box does not query directly: it posts the trimmed keyword
 * on the bus as event 904. Refresh and load-more call the presenter's getFindLiveList only while
 * searchKey is non-empty. Results come back through getFindVideoListSuc, which replaces or appends
 * rows and switches between the list and the empty view. A tapped item toggles its selection in
 * edit mode, or otherwise opens a page through ARouter chosen by the item's live status.
 */
package cn.zenrito.live.buycourse.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.live.R
import cn.zenrito.live.buycourse.presenter.PurchasedCoursePagePresenter
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCoursePageContract
import cn.zenrito.live.databinding.FragmentSearchLiveIsbuyBinding
import cn.zenrito.shortvideo.course.adapter.LiveCourseBuyAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 已购课程搜索页面
 */
class SearchPurchasedCourseFragment : BasePresentFragment<PurchasedCoursePageContract.View,
        PurchasedCoursePagePresenter>(), PurchasedCoursePageContract.View,
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Attaches an empty Bundle so that arguments is never null, since onActivityCreated stops
     * early without arguments.
     */
    companion object {
        fun newInstance():SearchPurchasedCourseFragment {
            val args = Bundle()
            val fragment = SearchPurchasedCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mViewBinding: FragmentSearchLiveIsbuyBinding? = null
    /**
     * Read from the arguments in onActivityCreated and false when the key is absent.
     */
    private var isLink = false
    /**
     * Force-unwrapped in every request, so it must be non-null before refresh or load-more sends a
     * query.
     */
    private var categoryId: Int? = null
    /**
     * Last page actually applied to the adapter. Load-more asks for pageNum + 1.
     */
    private var pageNum = 1
    private var searchKey = ""
    private var findVideoAdapter: LiveCourseBuyAdapter? = null

    override fun initPresenter(): PurchasedCoursePagePresenter?
    {
        return PurchasedCoursePagePresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentSearchLiveIsbuyBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all setup when the fragment has no context.
        if (context==null){
            return
        }
        val arguments = arguments ?: return
        arguments.let {
            isLink = it.getBoolean("isLink")
        }
        // Runs after onCreateView, so the binding and its immBar already exist for titleBar.
        initImmersionBar()
        initTitle()
        initView()
    }

    private fun initTitle() {
        mViewBinding?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.imvBack))
            {
                _mActivity.onBackPressed()
            }
        }
        mViewBinding?.edtHotkey?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled. Returning false keeps the editor's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                    // A keyword that is blank after trimming posts nothing.
                    if (!keyword.isNullOrEmpty()) {
                        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(904, keyword))
                    }
                }
                return false
            }

        })
        // After 500 ms, focuses the box and opens the soft keyboard. The binding and context are
        // re-read with safe calls because the view may be gone by then.
        mViewBinding?.edtHotkey?.postDelayed({
            mViewBinding?.edtHotkey?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(mViewBinding?.edtHotkey, 0)
        }, 500)
    }
    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
        findVideoAdapter = LiveCourseBuyAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter
        findVideoAdapter?.itemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // In edit mode a tap only flips the item's isSelect and redraws that one row. It
                // never navigates.
                if (findVideoAdapter?.isEdit!!){
                    findVideoAdapter?.getMListItem(position)?.isSelect = !findVideoAdapter?.getMListItem(position)?.isSelect!!
                    findVideoAdapter?.notifyItemChanged(position)

                }else{
                    val findVideoModel = findVideoAdapter?.getMListItem(position)
                    // Routing by status code: 10 opens the intro page with the model as JSON. 30
                    // opens statistics when there are no playback URLs and the player otherwise.
                    // Any other or null code opens the player.
                    when(findVideoModel?.status?.code){
                        10-> //进直播介绍页
                            ARouter.getInstance().build("/expert/introduce/detial")
                                .withString("liveInfo", JSON.toJSONString(findVideoModel)).navigation()

                        30->{
                            if (findVideoModel!!.playbackOssUrls.isEmpty()){ //未生成回放
                                ARouter.getInstance().build("/live/statistics/home")
                                    .withInt("liveId", findVideoModel.liveId).navigation()
                            }else{
                                findVideoAdapter?.getMListItem(position)?.liveId?.let {
                                    ARouter.getInstance().build("/live/player/home")
                                        .withInt("liveId", it)
                                        .withString("liveType","course_live").navigation()
                                }
                            }
                        }
                        else ->{
                            findVideoAdapter?.getMListItem(position)?.liveId?.let {
                                ARouter.getInstance().build("/live/player/home")
                                    .withInt("liveId", it)
                                    .withString("liveType","course_live").navigation()
                            }
                        }
                    }

                }
            }

        }

    }

    private fun initData() {
        if (searchKey.isNotEmpty()) {
            // A refresh always restarts from page 1, so success replaces the whole list.
            mPresenter?.getFindLiveList(categoryId!!, searchKey, 1)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the spinner after at most one second even if no request goes out. A successful
        // result also closes it.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        if (searchKey.isNotEmpty()) {
            // pageNum advances only when the success callback delivers rows for this page.
            mPresenter?.getFindLiveList(categoryId!!, searchKey, pageNum + 1)
        }
    }

    override fun getFindVideoListSuc(lives: List<LiveFindVideoModel.DataDTO>, pageNum: Int) {
        // Page 1 resets pageNum and replaces the list. A later page is applied only if it has
        // rows. For example, if page 3 comes back empty, pageNum stays 2, and the next load-more
        // asks for page 3 again.
        if (pageNum == 1) {
            this.pageNum = pageNum
            findVideoAdapter?.setNewList(lives)
        } else {
            if (lives.isNotEmpty()) {
                this.pageNum = pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        val llEmpty = mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView
        // Shows the list when the adapter has items and shows the empty view otherwise, so exactly
        // one of them is visible.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (findVideoAdapter?.itemCount!! > 0) { View.VISIBLE } else { View.GONE }
        llEmpty?.visibility = if (findVideoAdapter?.itemCount == 0) { View.VISIBLE } else { View.GONE }
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    /**
     * Contract callback that this screen leaves empty.
     */
    override fun removeLikeSuc() {

    }
}
