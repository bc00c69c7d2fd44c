/*
 * Shows one video's comments in a paged list with pull-to-refresh and load-more, and lets the user
 * post a new comment or delete a listed one. newInstance puts the video id in the arguments, and
 * onActivityCreated reads it back before it builds the title, the list and the input handlers and
 * then asks for the first page. The presenter is called with videoId and answers through
 * videoEvasList and deleteEvaSuc. Those callbacks update the shared adapter and pageNum, and they
 * switch between the list and the empty view.
 */
package cn.zenrito.mine.leavingmessage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.mine.leavingmessage.adapter.VideoMsgAdapter
import cn.zenrito.mine.leavingmessage.presenter.VideoMsgPresenter
import cn.zenrito.mine.leavingmessage.presenter.contract.VideoMsgContract
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentVideoLeaveMessageBinding
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 *desc: 视频留言
 */
class VideoMsgFragment : BasePresentFragment<VideoMsgContract.View, VideoMsgPresenter>(), VideoMsgContract.View, OnRefreshListener, OnLoadMoreListener{
    companion object {
        /**
         * 创建 视频留言Fragment
         */
        fun newInstance(videoId: Int): VideoMsgFragment {
            // The "videoId" key must match the key read in onActivityCreated.
            val args = Bundle()
            args.putInt("videoId", videoId)
            val fragment = VideoMsgFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mViewBinding: FragmentVideoLeaveMessageBinding? = null
    private var leaveAdapter: VideoMsgAdapter? = null
    /**
     * The last page number that was actually shown. Load-more asks for pageNum + 1, and
     * videoEvasList moves pageNum forward only when a page is applied.
     */
    private var pageNum: Int = 1
    /**
     * Set in onActivityCreated, to 0 if the argument key is absent. The presenter calls below
     * unwrap it with !!, so they must run only after it is set.
     */
    private var videoId: Int? = null

    override fun initPresenter(): VideoMsgPresenter {
        return VideoMsgPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentVideoLeaveMessageBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        addOnKeyListener()
        // Without a context or arguments, setup stops here, so no listener or load that reads
        // videoId is ever registered.
        context ?: return
        val args = arguments ?: return
        videoId = args.getInt("videoId", 0)
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    /**
     * 设置导航栏
     */
    private fun initTitle(){
        mViewBinding?.viewTitle?.toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cl_ffffff))
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setImageResource(R.drawable.ic_black_back)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "视频留言"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)){
                _mActivity?.onBackPressed()
            }
        }
    }

    /**
     * 初始化布局
     */
    private fun initView(){
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)

        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        leaveAdapter = VideoMsgAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = leaveAdapter

        leaveAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)){
                    when(view.id){
                        R.id.tv_delete -> {
                            // Reads the comment id from the tapped row. A null id ends the handler
                            // before the loading indicator appears.
                            val commentId = leaveAdapter?.getMListItem(position)?.commentId
                            commentId ?: return
                            showLoading()
                            mPresenter?.deleteEva(commentId, position)
                        }
                    }
                }
            }

        })


        mViewBinding?.tvLeaveUpdate?.setOnClickListener {
            if (clickControl(mViewBinding?.tvLeaveUpdate)){
                // The text is trimmed, so input made only of whitespace counts as empty and gets
                // the toast.
                val leaveMsg = mViewBinding?.edtVideoLeave?.text?.toString()?.trim()
                if (leaveMsg.isNullOrEmpty()){
                    ToastHelper.showCenter("请输入您要评价的内容")
                    return@setOnClickListener
                }

                // The field is cleared as soon as the request starts, before the presenter reports
                // any result.
                mViewBinding?.edtVideoLeave?.setText("")
                showLoading()
                mPresenter?.saveComment(videoId!!, leaveMsg)
            }
        }
    }

    private fun initData() {
        showLoading()
        // The first load always asks for page 1, and the result arrives through videoEvasList.
        mPresenter?.videoEvasList(videoId!!,1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reloads page 1, which replaces the whole list rather than adding to it.
        mPresenter?.videoEvasList(videoId!!,1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after pages 1 and 2 have loaded, pageNum is 2 and this asks for page 3. If page
        // 3 comes back empty, pageNum stays at 2, so the next load-more asks for page 3 again.
        mPresenter?.videoEvasList(videoId!!,pageNum+1)
    }

    override fun videoEvasList(evas: VideoEvasModel, pageNumber: Int) {
        // Page 1 replaces the list and resets pageNum. A later page is added only when it holds
        // items.
        if (pageNumber == 1){
            pageNum = pageNumber
            leaveAdapter?.setNewList(evas.data)
        }else{
            if (evas.data.isNotEmpty()){
                pageNum = pageNumber
                leaveAdapter?.addAll(evas.data)
            }
        }
        // Both finish calls run on every response, which stops whichever gesture, refresh or
        // load-more, started the request.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()

        // Visibility depends on the total number of items in the adapter, not on this page. A
        // refresh that returns no items hides the list and shows the empty view. An empty later
        // page keeps the rows already shown.
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (leaveAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (leaveAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun deleteEvaSuc(commentId: Int, index: Int) {
        // The list may have shrunk or been replaced by a refresh while the delete was in flight,
        // so the row is found by commentId and nothing is removed when it is no longer listed.
        val count = leaveAdapter?.itemCount ?: 0
        // Scans every row for the first one whose commentId matches, giving null when no row has
        // that id.
        val pos = (0 until count).firstOrNull { leaveAdapter?.getMListItem(it)?.commentId == commentId }
        if (pos != null){
            leaveAdapter?.remove(pos)
        }
    }

    override fun changeCommentLikeSuc(isLike: Boolean, position: Int) {

    }

    override fun videoCommentSuc() {

    }
}
