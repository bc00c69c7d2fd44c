/*
 * Shows one tab of balance history, filtered by the page index the fragment was created with, in a
 * pull-to-refresh list that loads further pages on demand. Refresh and load-more ask
 * BalanceDetailPresenter for a page. getBalanceListSuc merges the result into the adapter and
 * switches between the list and the empty view. pageNumber is the only paging state, and it
 * changes only when a result arrives.
 */
package cn.zenrito.balance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.balance.adapter.BalanceDetailListAdapter
import cn.zenrito.balance.presenter.BalanceDetailPresenter
import cn.zenrito.balance.presenter.contract.BalanceDetailContract
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.shoppingcart.databinding.FragmentBalanceDetailListBinding
import cn.zenrito.wallet.bean.BalanceListBean

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class BalanceDetailListFragment : BasePresentFragment<BalanceDetailContract.View, BalanceDetailPresenter>(), BalanceDetailContract.View,
    OnRefreshListener, OnLoadMoreListener {

    private var position = 0
    /**
     * null requests records of every type. The value is set from the page index in
     * onActivityCreated.
     */
    private var balanceType: Int?= null
    companion object{
        fun newInstance(position: Int): BalanceDetailListFragment {
            val args = Bundle()
            args.putInt("position",position)
            val fragment = BalanceDetailListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): BalanceDetailPresenter {
        return BalanceDetailPresenter(this)
    }


    private var mViewBinding: FragmentBalanceDetailListBinding? = null
    private var mBalanceDetailListAdapter: BalanceDetailListAdapter?= null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentBalanceDetailListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments, initView is skipped and the list is never set up.
        if (context == null) return
        val args = arguments ?: return
        // Index 0 leaves the filter null, 1 sets 10 and 2 sets 20. Any other index keeps the
        // current value.
        position = args.getInt("position", 0)

        when(position){
            0->{
                balanceType = null
            }
            1->{
                balanceType= 10
            }
            2->{
                balanceType =20
            }
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return only while the list is still empty, so a populated list stays as it
        // was.
        if (mBalanceDetailListAdapter?.getItemCount()!! <= 0) {
            mViewBinding?.refreshLayout?.autoRefresh()
        }
    }

    private fun initView() {
        mViewBinding?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.refreshLayout?.autoRefresh()
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBalanceDetailListAdapter = BalanceDetailListAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter = mBalanceDetailListAdapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The indicator closes after a fixed 1000 ms delay, whatever the request's outcome.
        mViewBinding?.refreshLayout?.finishRefresh(1000)
        mPresenter?.getBalanceList(1, balanceType)
    }

    private var pageNumber = 1

    /**
     * 加载更多
     */

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.refreshLayout?.finishLoadMore(1000)
        // Asks for the page after the last one stored. pageNumber is not advanced here, so
        // repeated pulls before a response ask for the same page.
        mPresenter?.getBalanceList(pageNumber + 1, balanceType)
    }

    private fun showEmptyView() {
        val itemCount = mBalanceDetailListAdapter?.itemCount
        // A null adapter counts as empty and shows the empty view instead of the list.
        mViewBinding?.recyclerview?.visibility = if (itemCount != null && itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewEmpty?.llEmptyView?.visibility = if (itemCount != null && itemCount > 0) View.GONE else View.VISIBLE
    }
    override fun getBalanceListSuc(balanceLists: BalanceListBean, pageNumber: Int) {
        // Page 1 replaces the list and resets the counter. A later page is appended and stored
        // only if it has records, so after pages 1 to 3 an empty page 4 leaves pageNumber at 3 and
        // the next load-more asks for 4 again.
        if (pageNumber == 1) {
            this.pageNumber = pageNumber
            mBalanceDetailListAdapter?.setNewList(balanceLists.list)
        } else if (balanceLists.list.isNotEmpty()) {
            this.pageNumber = pageNumber
            mBalanceDetailListAdapter?.addAll(balanceLists.list)
        }
        showEmptyView()
    }
}
