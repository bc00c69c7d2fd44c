/*
 * Shows a paged, pull-to-refresh list of orders and routes taps on each row to the presenter or to
 * other screens. Refresh asks the presenter for page 1 and load-more for pageNumber + 1; the
 * presenter answers through getReturnOrderListSuc, which replaces or appends the adapter data and
 * records the page that arrived. Row and goods taps open the order detail on the parent
 * SupportFragment. Child buttons start a delete confirmation, open the logistics screen or add the
 * order's goods to the cart again. After each list change, showEmptyView switches between the list
 * and the empty view.
 */
package cn.zenrito.order.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.logistics.fragment.LogisticsFragment
import cn.zenrito.order.R
import cn.zenrito.order.adapter.ExchangePurchaseListAdapter
import cn.zenrito.order.databinding.FragmentOrderListBinding
import cn.zenrito.order.presenter.ExchangePurchaseListPresenter
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.contract.ExchangePurchaseListContract
import cn.zenrito.order.presenter.model.OrderListModel
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment

/**
 * Acts as its own presenter view and as the refresh layout's listener, so pull-down and pull-up
 * gestures land directly in onRefresh and onLoadMore.
 */
class ExchangePurchaseListFragment : BasePresentFragment<ExchangePurchaseListContract.View, ExchangePurchaseListPresenter>(), ExchangePurchaseListContract.View, OnRefreshListener, OnLoadMoreListener {

    companion object {
        fun newInstance() =
            ExchangePurchaseListFragment().apply {
                // An empty Bundle is attached so arguments is non-null, though nothing is stored
                // in it.
                arguments = Bundle()
            }
    }

    override fun initPresenter(): ExchangePurchaseListPresenter {
        return ExchangePurchaseListPresenter(this)
    }

    private var mOrderAdapter: ExchangePurchaseListAdapter? = null
    private var mViewBinding: FragmentOrderListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mViewBinding = FragmentOrderListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A detached fragment skips setup, so requireContext in initView has a context to return.
        if (context == null) return
        initView()
    }

    private fun initView() {
        // Both listeners are set before autoRefresh, so the refresh it starts reaches onRefresh
        // and loads page 1.
        mViewBinding?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.refreshLayout?.autoRefresh()
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mOrderAdapter = ExchangePurchaseListAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter = mOrderAdapter
        mOrderAdapter?.itemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                // Taps are ignored when clickControl rejects this position.
                if (!clickControl(position)) return
                val orderNo = mOrderAdapter?.getMListItem(position)?.orderNo
                if (orderNo != null) {
                    (parentFragment as SupportFragment).start(OrderDetialFragment.newInstance(orderNo))
                }
            }
        }
        // A tap on a goods area inside a row opens the same order detail as a tap on the row.
        mOrderAdapter?.addGoodsItemClickListener(object : ExchangePurchaseListAdapter.OnGoodsItemClickListener {
            override fun goodsItemClisk(position: Int) {
                if (!clickControl(position)) return
                val orderNo = mOrderAdapter?.getMListItem(position)?.orderNo
                if (orderNo != null) {
                    (parentFragment as SupportFragment).start(OrderDetialFragment.newInstance(orderNo))
                }
            }
        })
        mOrderAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_delete_order -> {
                        val orderNo = mOrderAdapter!!.listData[position].orderNo
                        // The position goes along to the presenter so that deleteSuc can remove
                        // this row without reloading the list.
                        sureDeletePopup(orderNo, position)
                    }
                    R.id.tv_return_order -> {
                        val orderNo = mOrderAdapter!!.listData[position].orderNo
                        val expressNo = mOrderAdapter!!.listData[position].expressNo
                        val orderInfo = mOrderAdapter?.getMListItem(position)
                        // The full address is the province, city, district and street parts joined
                        // with no separator.
                        val address = orderInfo!!.receivingAddress.provinceName + orderInfo.receivingAddress.cityName + orderInfo.receivingAddress.districtName + orderInfo.receivingAddress.address
                        (parentFragment as SupportFragment).start(LogisticsFragment.newInstance(orderNo, expressNo, address))
                    }
                    R.id.tv_buy_again -> {
                        val orderInfo = mOrderAdapter?.getMListItem(position)
                        if (orderInfo != null) {
                            commentOrder(orderInfo)
                        }
                    }

                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (mOrderAdapter!!.itemCount <= 0) {//没有数据，异常的时候，自动刷新获取数据
            mViewBinding?.refreshLayout?.autoRefresh()
        }
    }


    /**
     * Splits the order's items by specificaId: items above 0 become AddcardBean with their spec
     * id, and the rest become AddcardNoSpecBean. Example: items with specificaId 5 and 0 give one
     * entry in each list. A null order or null items leaves both lists empty.
     */
    private fun commentOrder(orderInfo: OrderListModel.DataBean?) {
        showLoading()
        val specificaList: MutableList<AddcardBean> = ArrayList()
        val noSpecificaList: MutableList<AddcardNoSpecBean> = ArrayList()
        orderInfo?.let {
            it.items?.let { itemBean ->
                for (item in itemBean) {
                    if (item.specificaId>0) {
                        val bean = AddcardBean()
                        bean.goodsId = item.bizId
                        bean.num = item.num
                        bean.specificaId = item.specificaId
                        specificaList.add(bean)
                    } else {
                        val bean = AddcardNoSpecBean()
                        bean.goodsId = item.bizId
                        bean.num = item.num
                        noSpecificaList.add(bean)
                    }
                }
            }
        }
        if (specificaList.isNotEmpty()) {
            // When any item has a spec, both lists go to addCart; addNoSpecCart is called only
            // when every item lacks one.
            mPresenter?.addCart(specificaList, noSpecificaList)
        } else {
            mPresenter?.addNoSpecCart(noSpecificaList)
        }
    }

    /**
     * Last page that was loaded successfully; it starts at 1 and changes only in
     * getReturnOrderListSuc.
     */
    private var pageNumber = 1
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the refresh header after 1000 ms whatever the request returns.
        mViewBinding?.refreshLayout?.finishRefresh(1000)
        mPresenter?.getReturnOrderList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.refreshLayout?.finishLoadMore(1000)
        // pageNumber is not advanced here. If page 3 comes back empty while pageNumber is 2, the
        // next load-more asks for page 3 again.
        mPresenter?.getReturnOrderList(pageNumber + 1)
    }

    /**
     * Removes the row only while the position is still in range and still holds this orderNo,
     * which guards against the list having changed since the delete was confirmed.
     */
    override fun deleteSuc(orderNo: String, position: Int) {
        val itemCount = mOrderAdapter?.itemCount
        if (itemCount != null && itemCount > position) {
            if (TextUtils.equals(mOrderAdapter!!.listData[position].orderNo, orderNo)) {
                mOrderAdapter?.remove(position)
            }
        }
        showEmptyView()
    }

    override fun addCartSuc() {
        // After items are added to the cart, this navigates through ARouter to the shopping home
        // route.
        ARouter.getInstance().build("/shopping/home").navigation()
    }

    override fun getReturnOrderListSuc(orders: OrderListModel, pageNumber: Int) {
        // Page 1 replaces the whole list. Later pages are appended and counted only when they
        // contain data.
        if (pageNumber == 1) {
            this.pageNumber = pageNumber
            mOrderAdapter?.setNewList(orders.data)
        } else {
            if (orders.data.isNotEmpty()) {
                this.pageNumber = pageNumber
                mOrderAdapter?.addAll(orders.data)
            }
        }
        showEmptyView()
    }

    private fun showEmptyView() {
        val itemCount = mOrderAdapter?.itemCount
        if (itemCount != null && itemCount > 0) {
            mViewBinding?.recyclerview?.visibility = View.VISIBLE
            mViewBinding?.viewEmpty?.llEmptyView?.visibility = View.GONE
        } else {
            mViewBinding?.recyclerview?.visibility = View.GONE
            mViewBinding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
        }
    }

    private var mSureDeletePop: SurePop? = null
    /**
     * Creates the confirmation popup once and reuses it. The message asks the user to confirm
     * deletion, and the buttons read "confirm" and "cancel".
     */
    fun sureDeletePopup(orderNo: String, position: Int) {
        if (mSureDeletePop == null) {
            mSureDeletePop = SurePop(this)
            mSureDeletePop?.setPopupGravity(Gravity.CENTER)
            mSureDeletePop?.setSubTitle("确认删除？")
            mSureDeletePop?.setSureText("确认")
            mSureDeletePop?.setCancelText("取消")
        } else {
            // A popup that is already showing keeps its current callback instead of taking a
            // second tap's order.
            if (mSureDeletePop!!.isShowing) return
        }
        // The callback is set again on each call, so onSure deletes the order and position of the
        // latest tap.
        mSureDeletePop?.setOnClickCallBack(object : SurePop.OnClickCallBack {

            override fun onSure() {
                showLoading()
                mPresenter?.deleteOrder(orderNo, position)
            }
        })
        mSureDeletePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

}
