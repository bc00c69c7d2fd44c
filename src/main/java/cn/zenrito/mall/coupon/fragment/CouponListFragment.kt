/*
 * Shows one page of coupons for a single scope, loading them through CouponManagePresenter with
 * pull-to-refresh and load-more. The scope comes from the pager position in the arguments and is
 * mapped to a request code in onActivityCreated; initView then wires the refresh layout and
 * CouponListAdapter. Presenter callbacks either replace or extend the list and toggle the empty
 * view. Tapping a row's action either claims the coupon or, for a coupon that already has a use
 * record, posts a bus event and closes the activity.
 */
package cn.zenrito.mall.coupon.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.mall.coupon.adapter.CouponListAdapter
import cn.zenrito.mall.coupon.presenter.CouponListBean
import cn.zenrito.mall.coupon.presenter.CouponManagePresenter
import cn.zenrito.mall.coupon.presenter.contract.CouponManageContract
import cn.zenrito.mall.databinding.FragmentCouponListBinding

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 *  description:优惠券列表Fragment
 */
class CouponListFragment : BasePresentFragment<CouponManageContract.View, CouponManagePresenter>(),
        CouponManageContract.View, OnRefreshListener, OnLoadMoreListener{

    companion object {
        /**
         * Stores the pager position under the scope key, which onActivityCreated reads back.
         */
        fun newInstance(scope: Int): CouponListFragment {
            val bundle = Bundle()
            bundle.putInt("scope", scope)
            val cbFragment = CouponListFragment()
            cbFragment.arguments = bundle
            return cbFragment
        }
    }

    private var mViewBinding: FragmentCouponListBinding? = null

    /**
     * Last page number that returned data; load-more requests the one after it.
     */
    private var pageNumber = 1
    //优惠券范围
    private var scope: Int? = null
    private var mCouponAdapter: CouponListAdapter? = null
    //当前调用的位置
    private var currentPosition: Int = 0

    override fun initPresenter(): CouponManagePresenter? {
        return CouponManagePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentCouponListBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        if (arguments == null) return
        // Position 0 becomes 10 and 1 becomes 20; a missing key defaults to 10, and any other
        // stored value passes through unchanged.
        scope = arguments!!.getInt("scope", 10)
        if (null != scope && scope == 0){
            scope = 10
        }else if (null != scope && scope == 1){
            scope = 20
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Requests data again on return when the list is still empty; relies on initView having
        // created the adapter in onActivityCreated.
        if (mCouponAdapter?.itemCount!! <= 0 && mViewBinding?.refreshLayout != null){
            mViewBinding?.refreshLayout!!.autoRefresh()
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mViewBinding?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.refreshLayout?.autoRefresh()
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mCouponAdapter = CouponListAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter = mCouponAdapter
        mCouponAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // currentPosition is recorded before the request so that receiveCouponSuc can
                // update the same row.
                if (clickControl(position)) {
                    val item = mCouponAdapter?.getMListItem(position)
                    showLoading()
                    currentPosition = position
                    // An item with no use record has not been claimed, so tapping asks the
                    // presenter to claim it by id.
                    if (item?.use == null) {
                        mPresenter?.receiveCoupon(item?.id!!)
                    } else {
                        //消息通知，直接关闭当前界面
                        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(1001, null))
                        activity?.finish()
                    }
                }
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The indicator is closed after a fixed delay rather than on response; a refresh always
        // asks for page 1.
        mViewBinding?.refreshLayout?.finishRefresh(1000)
        mPresenter?.getCouponList(1, scope)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.refreshLayout?.finishLoadMore(1000)
        mPresenter?.getCouponList(pageNumber + 1, scope)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

    }

    /**
     * 处理空布局
     */
    private fun showEmptyView(){
        val size = mCouponAdapter?.itemCount

        //数据列表
        mViewBinding?.recyclerview?.visibility = if(size != null && size > 0) View.VISIBLE else View.GONE
        //空布局
        mViewBinding?.viewEmpty?.llEmptyView?.visibility = if(size != null && size > 0) View.GONE else View.VISIBLE
    }


    /**
     * Page 1 replaces the list. Later pages are appended and advance pageNumber only when
     * non-empty, so an empty page leaves the counter unchanged and the next load-more asks for the
     * same page again.
     */
    override fun getCouponListSuc(couponListBeans: CouponListBean, pageNumber: Int) {
        if (pageNumber == 1) {
            this.pageNumber = pageNumber
            mCouponAdapter?.setNewList(couponListBeans.list)
        } else {
            if (couponListBeans.list.isNotEmpty()) {
                this.pageNumber = pageNumber
                mCouponAdapter?.addAll(couponListBeans.list)
            }
        }
        showEmptyView()
    }

    override fun receiveCouponSuc() {
        // Marks the claimed row locally with a use record of status 10, which the adapter renders
        // as the use-now state, without reloading the list.
        val item = mCouponAdapter?.getMListItem(currentPosition)
        if (item != null) {
            item.use = CouponListBean.ListBean.UseBean()
        }
        item?.use?.status = CouponListBean.ListBean.UseBean.StatusBean()
        item?.use?.status?.code = 10
        mCouponAdapter?.notifyItemChanged(currentPosition)
    }
}
