/*
 * Shows a bottom popup with a video's comment list and lets the user post comments, like them and
 * delete them. Each action goes through VideoMsgPresenter, which reports back through the
 * VideoMsgContract.View methods here, and those update the adapter, the title count and the
 * listener. Pull-to-refresh always reloads page 1, and load-more asks for the page after pageNum.
 * The views and the presenter are set up in onViewCreated, so initData has to run after that
 * point. Until then the presenter is null and the calls made through it do nothing.
 */
package cn.zenrito.leavingmessage.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.KeyboardUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.mine.leavingmessage.adapter.VideoMsgAdapter
import cn.zenrito.mine.leavingmessage.presenter.VideoMsgPresenter
import cn.zenrito.mine.leavingmessage.presenter.contract.VideoMsgContract
import cn.zenrito.shortvideo.R
import cn.zenrito.views.popwindow.BasePopup

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/***
 * 视频留言
 * className VideoMsgPop
 *
 */
class VideoMsgPop : BasePopup, VideoMsgContract.View, OnRefreshListener, OnLoadMoreListener {
    constructor(dialog: Dialog?) : super(dialog)
    constructor(context: Context?) : super(context)
    constructor(fragment: Fragment?) : super(fragment)

    private var mPresenter: VideoMsgPresenter? = null

    private var tvCommentTitle: TextView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerview: RecyclerView? = null
    private var edtVideoLeave: EditText? = null
    private var llEmptyView: View? = null

    private var leaveAdapter: VideoMsgAdapter? = null
    /**
     * Receives the comment total after page 1 loads and again after each successful delete.
     */
    private var countBack: RefashCommentCountBack? = null
    /**
     * Set from the total in the page 1 response, then lowered by one per delete but never below
     * zero.
     */
    private var commentNum = 0
    private var videoId: Int? = null
    /**
     * Last page that actually returned data, so load-more requests pageNum + 1.
     */
    private var pageNum = 1 //当前页码
    interface RefashCommentCountBack {
        fun commentCount(count: Int)
    }

    fun initRefashCommentCountBack(countBack: RefashCommentCountBack) {
        this.countBack = countBack
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_video_leave_message)

    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onViewCreated(contentView: View) {
        refreshLayout = findViewById(R.id.refreshLayout)
        edtVideoLeave = findViewById(R.id.edt_video_leave)
        recyclerview = findViewById(R.id.recyclerview)
        llEmptyView = findViewById(R.id.view_empty)
        tvCommentTitle = findViewById(R.id.tv_comment_title)
        val edtVideoLeave = findViewById<EditText?>(R.id.edt_video_leave)
        val tvLeaveUpdate = findViewById<TextView?>(R.id.tv_leave_update)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        leaveAdapter = VideoMsgAdapter(context)
        recyclerview?.adapter = leaveAdapter
        leaveAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Every item click first passes the clickControl check for that position.
                if (clickControl(position)) {
                    if (view.id == R.id.imv_like) {
                        val commentId = leaveAdapter?.getMListItem(position)?.commentId
                        val isLike = leaveAdapter?.getMListItem(position)?.isLike
                        if (commentId != null && isLike != null) {
                            showLoading()
                            // The inverted like state and the row position go to the presenter, so
                            // changeCommentLikeSuc can update the same row.
                            mPresenter?.changeCommentLike(commentId, !isLike, videoId!!, position)
                        }
                    } else if (view.id == R.id.imv_delete) {
                        val commentId = leaveAdapter?.getMListItem(position)?.commentId
                        if (commentId != null) {
                            showLoading()
                            // The position travels with the request so deleteEvaSuc can remove
                            // that row from the adapter.
                            mPresenter?.deleteEva(commentId, position)
                        }
                    }
                }
            }
        })
        tvLeaveUpdate?.setOnClickListener {
            if(clickControl(tvLeaveUpdate)){
                // Trimmed text, so input made only of whitespace counts as empty and shows the
                // toast instead of posting.
                val contnet = edtVideoLeave?.text?.toString()?.trim()
                if (contnet.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入您要评价的内容")
                    return@setOnClickListener
                }
                // The input box is cleared before the request starts, not after it succeeds.
                edtVideoLeave?.setText("")
                showLoading()
                mPresenter?.saveComment(videoId!!, contnet)
            }
        }

        // The presenter is created last, after the listeners that call it have been attached.
        mPresenter = VideoMsgPresenter(this@VideoMsgPop)
    }

    fun initData() {
        recyclerview?.visibility = View.GONE
        // The video id comes from MMKV and defaults to 0 when no value is stored.
        videoId = MMKvManager.getInt(Key.AuthorityKey.COMMENT_VIDEO_ID_KEY, 0)
        mPresenter?.videoEvasList(videoId!!, 1)//请求列表数据
    }

    /**
     * Page 1 replaces the list and resets the total. A later page is appended only if it has data,
     * so pageNum never moves past the end. For example, after page 3 an empty page 4 leaves
     * pageNum at 3, and the next load-more asks for page 4 again.
     */
    override fun videoEvasList(evas: VideoEvasModel, pageNumber: Int) {
        if (pageNumber == 1) {
            commentNum = evas.total
            countBack?.commentCount(commentNum)
            tvCommentTitle?.text = commentNum.toString() + "条评论"
            pageNum = pageNumber
            leaveAdapter?.setNewList(evas.data)
        } else {
            if (evas.data.isNotEmpty()) {
                pageNum = pageNumber
                leaveAdapter?.addAll(evas.data)
            }
        }
        // Both finish calls run because this one callback serves refresh and load-more alike.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // The list and the empty view are toggled from the adapter's item count after the update.
        recyclerview?.visibility = if (leaveAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        llEmptyView?.visibility = if (leaveAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun deleteEvaSuc(commentId: Int, index: Int) {
        // A position that is out of range, for example after the list has been reloaded, is
        // ignored and the count stays unchanged.
        if (index < leaveAdapter!!.itemCount) {
            leaveAdapter?.remove(index)
            commentNum = if (commentNum == 0) 0 else commentNum - 1
            tvCommentTitle?.text = commentNum.toString() + "条评论"
            countBack?.commentCount(commentNum)
        }
    }

    override fun videoCommentSuc() {
        KeyboardUtil.closeKeyboard(edtVideoLeave)
    }

    override fun changeCommentLikeSuc(isLike: Boolean, position: Int) {
        val bean = leaveAdapter?.getMListItem(position)
        bean?.setLike(isLike)
        val likeNum = bean?.likeCount
        // The like count is adjusted locally by one instead of reloading the list: a count of 5
        // becomes 6 on like and 4 on unlike.
        bean?.setLikeCount(if (isLike) likeNum!! + 1 else likeNum!! - 1)
        // The bean is passed as the payload, so the adapter can rebind only the changed parts of
        // that row.
        leaveAdapter?.notifyItemChanged(position, bean)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh always restarts from page 1, which also resets the total and pageNum in
        // videoEvasList.
        mPresenter?.videoEvasList(videoId!!, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum only advances once the response arrives, so repeated pulls before then request
        // the same page.
        mPresenter?.videoEvasList(videoId!!, pageNum + 1)
    }

    private fun showLoading() {
    }

    override fun closeLoading() {
    }
}
