/*
 * Shows a paged, pull-to-refresh list of comments for one course, and lets the user post a new
 * comment or delete one. onActivityCreated reads the course id from the arguments, registers a bus
 * receiver, wires the views and loads page 1. Refresh, load-more, delete and save all go through
 * the presenter, which answers through courseCommentList, deleteCommentSuc and saveCommentSuc.
 * pageNum and courseId are the state these callbacks share. The receiver registered in
 * onActivityCreated is unregistered in onDestroyView.
 */
package cn.zenrito.courseplayer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresenterFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.courseplayer.adapter.LeavingMessageAdapter
import cn.zenrito.courseplayer.presenter.CoursePlayerCommentPresenter
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerCommentContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentCourseCommentBinding
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoursePlayerCommentFragment :
    BasePresenterFragment<CoursePlayerCommentContract.View, CoursePlayerCommentPresenter>(),
    CoursePlayerCommentContract.View, com.scwang.smart.refresh.layout.listener.OnRefreshListener,
    com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /*** 页码*/
    private var pageNum = 1
    /*** 适配器*/
    private var leaveAdapter: LeavingMessageAdapter? = null
    /**
     * Set in onCreateView, so every view access goes through safe calls and does nothing once the
     * binding is null.
     */
    private var mViewBinding: FragmentCourseCommentBinding? = null

    /**
     * Stays null until onActivityCreated reads it. The later courseId!! calls depend on that
     * having happened, and bus event 405 can replace it.
     */
    private var courseId: Int? = null

    /**
     * Kept so onDestroyView can unregister the same receiver instance that was registered.
     */
    private var busReceive: BuxReceive? = null

    override fun initPresenter(): CoursePlayerCommentPresenter? =
        CoursePlayerCommentPresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init()
    }


    /*** 获取fragment实例*/
    companion object {
        /**
         * The id goes into the arguments under "courseId", the same key onActivityCreated reads
         * back.
         */
        fun newInstance(courseId: Int): CoursePlayerCommentFragment {
            val args = Bundle().apply {
                putInt("courseId", courseId)
            }
            val fragment = CoursePlayerCommentFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding =
            FragmentCourseCommentBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onDestroyView() {
        // Unregistering here and clearing the field means a recreated view registers a fresh
        // receiver instead of stacking a second one.
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //如果fragment没有被添加至Activity,返回
        if (context == null) return
        // getInt with a default always returns an Int, so this returns early only when arguments
        // is null. A missing key yields -1.
        courseId = arguments?.getInt("courseId", -1) ?: return
        initImmersionBar()
        // 注册EventBus
        val receive = BuxReceive(this)
        busReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
        initData()

    }

    private fun initView() {

        //设置监听
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this) //刷新
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this) //加载更多
        //设置适配器
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        leaveAdapter = LeavingMessageAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = leaveAdapter
        //删除按钮点击事件
        leaveAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    if (view.id == R.id.imv_delete) {
                        // The row position is passed along with the id so that deleteCommentSuc
                        // can remove the same row.
                        val commendId: Int? = leaveAdapter?.getMListItem(position)?.commentId
                        if (commendId != null) {
                            showLoading()
                            //删除留言
                            mPresenter?.deleteComment(commendId,position)
                        }
                    }
                }
            }
        })
        //点击更新留言评论
        mViewBinding?.tvLeaveUpdate?.setOnClickListener {
            if (super.clickControl(mViewBinding?.tvLeaveUpdate)) {
                // A null binding or null text becomes an empty string, which the check below
                // rejects with a toast.
                val trim: String = mViewBinding?.edtVideoLeave?.text?.toString()?.trim()
                    ?: ""
                if (trim.isEmpty()) {
                    ToastHelper.showCenter("请输入您要评价的内容")
                    return@setOnClickListener
                }
                showLoading()
                // 发布评论
                mPresenter?.saveComment(courseId!!, trim)
            }
        }
    }

    /**
     * 接口请求
     */
    private fun initData() {
        showLoading()
        //获取评论列表
        mPresenter?.getCommentList(courseId!!, 1)
    }

    /**
     * Requests page 1. pageNum itself only changes when the result arrives in courseCommentList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //获取评论列表
        mPresenter?.getCommentList(courseId!!, 1)
    }

    /**
     * Asks for the page after the last one shown. For example, with pageNum 2 it requests page 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //获取评论列表
        mPresenter?.getCommentList(courseId!!, pageNum + 1)
    }

    /**
     * Page 1 replaces the list and resets pageNum. A later page is appended and advances pageNum
     * only if it is non-empty. So if page 3 comes back empty, pageNum stays 2 and the next
     * load-more asks for page 3 again.
     */
    override fun courseCommentList(evas: VideoEvasModel, pageNumber: Int) {
        if (pageNumber == 1) {
            pageNum = pageNumber
            leaveAdapter?.setNewList(evas.data)
        } else {
            if (evas.data.isNotEmpty()) {
                pageNum = pageNumber
                leaveAdapter?.addAll(evas.data)
            }
        }
        //关闭动画
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        // Both animations are finished whichever action started the request, so refresh and
        // load-more share this callback.
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        //如果没有数据显示emptyview
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (leaveAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        // The list and the empty view are toggled opposite ways on the same adapter count, so
        // exactly one of them is visible.
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (leaveAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    override fun deleteCommentSuc(position: Int) {
        leaveAdapter?.remove(position)
        // Posts code 406 with false. A save posts 406 with true, so listeners can tell a removal
        // from an addition.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(406, false))
        closeLoading()

    }

    override fun saveCommentSuc() {
        mViewBinding?.edtVideoLeave?.setText("")
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(406, true))
        // Reloads page 1 so the new comment appears; initData shows the loading indicator again.
        initData()
    }

    /**
     * Holds the fragment only weakly, so a pending bus subscription does not keep a destroyed
     * fragment in memory.
     */
    private class BuxReceive(fragment: CoursePlayerCommentFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<CoursePlayerCommentFragment>?

        init {
            mfragment = WeakReference(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // Only code 405 is handled. Its payload is a comma-separated string whose first field
            // is the new course id, e.g. "12,x" sets courseId to 12 and reloads page 1. A
            // non-numeric first field makes toInt throw.
            when (msg?.arg1) {
                405 -> {
                    // 消息内容以逗号分隔，第一项为课程id
                    val replace = msg.obj.toString().split(",")
                    mfragment?.get()?.courseId = replace[0].toInt()
                    mfragment?.get()?.initData()
                }
            }
        }
    }

}
