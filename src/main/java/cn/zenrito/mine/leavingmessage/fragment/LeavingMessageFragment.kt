/*
 * Shows the user's video comments as a paged list with pull-to-refresh, load-more, per-row delete
 * and tap-to-play. onActivityCreated sets up the status bar, title and list, then asks the
 * presenter for page 1. The presenter answers through videoEvasList and deleteEvaSuc, which update
 * the adapter and the empty view. pageNum is the state shared between the load callbacks and the
 * result handler. The binding must already be inflated by onCreateView when onActivityCreated runs
 * its setup.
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
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentLeaveMessageBinding
import cn.zenrito.mine.leavingmessage.adapter.LeavingMessageAdapter
import cn.zenrito.mine.leavingmessage.presenter.LeavingMessagePresenter
import cn.zenrito.mine.leavingmessage.presenter.contract.LeavingMessageContract
import cn.zenrito.leavingmessage.presenter.model.VideoEvasModel
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LeavingMessageFragment : BasePresentFragment<LeavingMessageContract.View, LeavingMessagePresenter>(),
    LeavingMessageContract.View, OnRefreshListener, OnLoadMoreListener {

    companion object {

        /**
         * Arguments are an empty Bundle, so nothing is passed in and every instance starts the
         * same way.
         */
        fun newInstance(): LeavingMessageFragment {
            val args = Bundle()
            val fragment = LeavingMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onCreateView, so each access goes through safe calls and does nothing while the
     * view is absent.
     */
    private var mViewBinding: FragmentLeaveMessageBinding? = null

    private var leaveAdapter: LeavingMessageAdapter? = null
    /**
     * Last page that actually arrived; load-more asks for the page after it.
     */
    private var pageNum = 1

    override fun initPresenter() = LeavingMessagePresenter(this)

    /**
     * Needs mViewBinding, so it runs only after onCreateView has inflated the layout.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff).statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLeaveMessageBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // Without a context, none of the setup runs and no data is requested.
        context ?: return
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.toolbar?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.cl_ffffff
            )
        )
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setImageResource(R.drawable.ic_black_back)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "视频留言"
        mViewBinding?.viewTitle?.imvToolbarLift?.run {
            setOnClickListener {
                //点击控制
                if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                    _mActivity?.onBackPressed()
                }
            }
        }
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.run {
            setOnRefreshListener(this@LeavingMessageFragment)
            setOnLoadMoreListener(this@LeavingMessageFragment)
        }
        mViewBinding?.viewRefresh?.recyclerview?.run {
            layoutManager = LinearLayoutManager(this@LeavingMessageFragment.context)
        }
        // The adapter is created here, so the list callbacks below depend on initView having run.
        leaveAdapter = LeavingMessageAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = leaveAdapter
        leaveAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseAdapter<*, *>,
                view: View,
                position: Int
            ) {
                //点击控制
                if (clickControl(position)) {
                    when (view.id) {
                        R.id.tv_delete -> {
                            val commentId: Int? = leaveAdapter?.getMListItem(position)?.commentId
                            commentId?.let {
                                showLoading()
                                // The success callback finds the row by commentId, not by this
                                // position. A null commentId sends nothing and shows no loading.
                                mPresenter?.deleteEva(it, position)
                            }
                        }
                    }
                }
            }

        })
        leaveAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                //点击控制
                if (clickControl(position)) {
                    // A row with no videoId opens nothing; otherwise the id goes to the play route
                    // as the int extra "videoId".
                    val videoId: Int? = leaveAdapter?.getMListItem(position)?.videoId
                    videoId?.let {
                        ARouter.getInstance().build("/play/video")
                            .withInt("videoId", it)
                            .navigation()
                    }
                }
            }
        })
    }

    private fun initData() {
        showLoading()
        // Only the first load shows the loading view; pull-to-refresh relies on the refresh
        // layout's own indicator.
        mPresenter?.videoEvasList(1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.videoEvasList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With pages 1 and 2 loaded, pageNum is 2 and this requests 3; if page 3 comes back empty,
        // pageNum stays 2, so the next load-more asks for 3 again.
        mPresenter?.videoEvasList(pageNum + 1)
    }

    override fun videoEvasList(evas: VideoEvasModel, pageNumber: Int) {
        // Page 1 always replaces the list, even with an empty result, so a refresh can clear it
        // and resets pageNum to 1.
        if (pageNumber == 1) {
            pageNum = pageNumber
            leaveAdapter?.setNewList(evas.data)
        } else {
            // An empty later page is not appended and does not advance pageNum.
            if (evas.data.isNotEmpty()) {
                pageNum = pageNumber
                leaveAdapter?.addAll(evas.data)
            }
        }
        // Both indicators are finished whichever gesture started the request, so neither is left
        // spinning.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The list and the empty view are toggled together from the adapter's item count, so
        // exactly one of them is visible.
        mViewBinding?.viewRefresh?.recyclerview?.visibility =
            if (leaveAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility =
            if (leaveAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    override fun deleteEvaSuc(commentId: Int, index: Int) {
        // The list may have shrunk or been replaced by a refresh while the delete was in flight,
        // so the row is found by commentId and nothing is removed when it is no longer listed.
        val count = leaveAdapter?.itemCount ?: 0
        // Linear scan for the first row whose commentId matches; with no match pos stays null.
        val pos = (0 until count).firstOrNull { leaveAdapter?.getMListItem(it)?.commentId == commentId }
        if (pos != null) {
            // closeMenu is called on the list before the matching row is removed.
            mViewBinding?.viewRefresh?.recyclerview?.closeMenu()
            leaveAdapter?.remove(pos)
        }
    }

}
