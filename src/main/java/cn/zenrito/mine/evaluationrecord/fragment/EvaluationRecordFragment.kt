/*
 * Drives a paged, pull-to-refresh list of comment records and the deletion of single entries. The
 * fragment asks the presenter for a page, and the presenter calls back queryCommentList with the
 * data and the requested page number, or deleteCommentSuc after a removal. pageNum holds the last
 * page actually shown, so load-more asks for the one after it. Views are set up only once the
 * activity exists, starting with page 1 behind a loading indicator.
 */
package cn.zenrito.mine.evaluationrecord.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentEvaluationRecordBinding
import cn.zenrito.mine.evaluationrecord.adapter.EvaluationRecordAdapter
import cn.zenrito.mine.evaluationrecord.presenter.EvaluationRecordPresenter
import cn.zenrito.mine.evaluationrecord.presenter.contract.EvaluationRecordContract
import cn.zenrito.mine.evaluationrecord.presenter.model.EvaluationRecordModel
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class EvaluationRecordFragment :
    BasePresentFragment<EvaluationRecordContract.View, EvaluationRecordPresenter>(),
    EvaluationRecordContract.View,
    OnRefreshListener, OnLoadMoreListener {

    private var mViewBinding: FragmentEvaluationRecordBinding? = null
    private var mEvaluationRecordAdapter: EvaluationRecordAdapter? = null
    /**
     * Last page whose data reached the list; it starts at 1 and advances only when a later page
     * returns rows.
     */
    private var pageNum = 1

    companion object {

        fun newInstance(): EvaluationRecordFragment {
            val bundle = Bundle()
            val fragment = EvaluationRecordFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initPresenter(): EvaluationRecordPresenter? {
        return EvaluationRecordPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff).statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentEvaluationRecordBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup is skipped when no context is attached, because building the adapter calls
        // requireContext().
        if (context == null) return
        initImmersionBar()
        initTitle()
        initView()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "评价中心"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mEvaluationRecordAdapter = EvaluationRecordAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = mEvaluationRecordAdapter
        mEvaluationRecordAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {

                // No delete request starts when clickControl rejects this position.
                if (!clickControl(position)) return

                when (view.id) {
                    R.id.imv_delete -> {
                        // The row index travels with the request so the success callback can find
                        // the row again.
                        val id = mEvaluationRecordAdapter?.getMListItem(position)?.commentId
                        if (id != null) {
                            showLoading()
                            mPresenter?.deleteComment(id, position)
                        }
                    }

                    else -> {}
                }

            }

        })

        showLoading()
        mPresenter?.queryCommentList(1)
    }

    override fun queryCommentList(evas: EvaluationRecordModel, pageNumber: Int) {

        // Page 1 replaces the whole list, even with no rows. A later page is appended only when it
        // is non-empty, so an empty page leaves pageNum unchanged and the next load-more asks for
        // the same number again, e.g. pageNum 3 with page 4 empty asks for 4 again.
        if (pageNumber == 1) {
            pageNum = pageNumber
            mEvaluationRecordAdapter?.setNewList(evas.data)
        } else if (evas.data.isNotEmpty()) {
            pageNum = pageNumber
            mEvaluationRecordAdapter?.addAll(evas.data)
        }
        // Both finish calls run whichever gesture triggered the load, so no refresh or load-more
        // spinner is left running.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // The list is visible exactly when the adapter holds rows, and the empty view takes the
        // opposite state.
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (mEvaluationRecordAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (mEvaluationRecordAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun deleteCommentSuc(commentId: Int, index: Int) {
        // The row is removed only if that index still holds the deleted id; if the list changed in
        // the meantime, nothing is removed. Loading closes in every case.
        val remoteId = mEvaluationRecordAdapter?.getMListItem(index)?.commentId

        if (remoteId != null) {
            if (remoteId == commentId) {
                mEvaluationRecordAdapter?.remove(index)
            }
        }
        closeLoading()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.queryCommentList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, pageNum 2 asks for page 3; pageNum moves only when the reply is handled.
        mPresenter?.queryCommentList(pageNum + 1)
    }

}
