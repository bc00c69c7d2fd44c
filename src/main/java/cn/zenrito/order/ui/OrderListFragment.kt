/*
 * Shows one tab of the order list: orders filtered by a status code taken from the orderType
 * argument, loaded page by page through OrderManagePresenter and drawn by OrderListAdapter inside
 * a pull-to-refresh layout. Refresh asks for page 1 and load-more asks for the next page. The
 * presenter answers through the OrderManageContract.View callbacks, which update the adapter and
 * then switch between the list and the empty view. Adapter buttons open confirm, cancel-reason or
 * payment popups, and confirming them calls the presenter, whose success callbacks remove rows or
 * reload. The event-bus receiver registered in onActivityCreated and the one-second redraw timer
 * are both released in onDestroyView.
 */
package cn.zenrito.order.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.BuildConfig
import cn.zenrito.base.pay.PayResult
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.evaluate.fragment.PresenterFragment
import cn.zenrito.logistics.fragment.LogisticsFragment
import cn.zenrito.order.adapter.OrderListAdapter
import cn.zenrito.order.databinding.FragmentOrderListBinding
import cn.zenrito.order.presenter.OrderManagePresenter
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.contract.OrderManageContract
import cn.zenrito.order.presenter.model.OrderListModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.CancleOrderReasonPop
import cn.zenrito.views.popwindow.PayTypeOrderPop
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : BasePresentFragment<OrderManageContract.View, OrderManagePresenter>() ,OrderManageContract.View, OnRefreshListener, OnLoadMoreListener, OrderListAdapter.OnGoodsItemClickListener {
    var mOrderAdapter: OrderListAdapter? = null
    private var mViewBinding:FragmentOrderListBinding? = null
    /**
     * Tab index read from the arguments in onActivityCreated and mapped there to status; it has no
     * other use.
     */
    private var orderType = 0
    /**
     * Last page whose request came back as page 1 or with rows; load-more always asks for
     * pageNumber + 1, so an empty page does not move it forward.
     */
    private  var pageNumber = 1
    /**
     * Filter passed to every getOrderList call: null for orderType 0 or any type outside 1..5,
     * else one of the codes set in onActivityCreated.
     */
    private  var status: Int? = null
    /**
     * Select-all state for edit mode; the label click flips it and copies it onto every order and
     * every item of each order.
     */
    private  var isSelectAll = false
    private  var mSurePop : SurePop? = null
    private  var orderCancelPop : CancleOrderReasonPop? = null
    private  var payWayPop : PayTypeOrderPop? = null
    /**
     * Only one timer exists at a time: countDownTimer cancels the old one before starting another,
     * and onDestroyView cancels it.
     */
    internal var mCountDownTimer : CountDownTimer? = null
    private  var mSureDeletePop: SurePop?= null
    private  var mReceive: FragmentReceive? = null


    companion object {
        /**
         * Message.what that routes the PayTask result from its worker thread to mHandler.
         */
        val SDK_PAY_FLAG = 1
        fun newInstance(orderType: Int) : OrderListFragment {
            val args = Bundle()
            args.putInt("orderType",orderType)
            val fragment = OrderListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Request code checked in onFragmentResult; a RESULT_OK result with this code reloads page
         * 1.
         */
        val ORDER_EDIT_RECODE = 10

    }

    override fun initPresenter(): OrderManagePresenter? {
        return OrderManagePresenter(this)
    }

    override fun onCreateView(  inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentOrderListBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments nothing is set up: no receiver, no status, no adapter.
        context ?: return
        arguments ?: return
        orderType = requireArguments().getInt("orderType", 0)
        // 注册事件总线接收
        val receive = FragmentReceive(this)
        mReceive = receive
        // Registered before initView so reload and edit-mode events reach this fragment; the
        // receiver only holds a weak reference and is unregistered in onDestroyView.
        BusProvider.newInstance().register(receive)
        // Maps tab index to server status, for example orderType 4 gives 50 and orderType 5 gives
        // 40; status 50 is also the only one for which editOrderlList shows the edit bar.
        when (orderType) {
            0 ->  status = null
            1 ->  status = 10
            2 ->  status = 20
            3 ->  status = 30
            4 ->  status = 50
            5 ->  status = 40
            else -> {}
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the adapter holds no rows, such as a tab that came back empty; initView has
        // already triggered the first load.
        if ( mOrderAdapter!!.itemCount<=0) {
            mViewBinding?.refreshLayout?.autoRefresh()
        }
    }

    private  fun initView() {
        mViewBinding?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.refreshLayout?.setOnLoadMoreListener (this)
        // autoRefresh plays the header animation and calls onRefresh, which requests page 1.
        mViewBinding?.refreshLayout?.autoRefresh()
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mOrderAdapter =
            OrderListAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter = mOrderAdapter
        // A row click opens the order detail in the parent fragment only when clickControl allows
        // it and the row has an order number.
        mOrderAdapter!!.setItemClickListener { adapter, view, position ->
            val isClick = clickControl(position)
            if (isClick) {
                val orderNo = mOrderAdapter?.getMListItem(position)?.orderNo
                if(orderNo != null) (parentFragment as SupportFragment).start(OrderDetialFragment.newInstance(orderNo))
            }
            Unit
        }
        mOrderAdapter!!.addGoodsItemClickListener(this)
        mViewBinding?.tvSelectAll?.setOnClickListener {
            // Each press flips the selection for every order and its items and then redraws; with
            // an empty list the press does nothing.
            if (mOrderAdapter?.listData!!.isNotEmpty()) {
                isSelectAll = !isSelectAll
                for (listDatum in mOrderAdapter?.listData!!) {
                    mViewBinding?.tvSelectAll?.text = if (isSelectAll) "取消" else "全选"
                    listDatum.isSelectAll = isSelectAll
                    for (i in listDatum.items) {
                        i.setSelect(isSelectAll)
                    }
                    mOrderAdapter?.notifyDataSetChanged()

                }
            }
        }
        mViewBinding?.tvDeleteOrder?.setOnClickListener {
            // Collects the order numbers of orders marked isSelectAll; with at least one, a
            // confirm popup sends them to deleteOrderBatch, otherwise the parent
            // OrderManageFragment leaves edit mode.
            if (clickControl(mViewBinding?.tvDeleteOrder)) {
                val orderNos = ArrayList<String>()
                for (listDatum in mOrderAdapter!!.listData) {
                    if (listDatum.isSelectAll) orderNos.add(listDatum.orderNo)
                }
                if (orderNos.isNotEmpty()) {
                    sureDeletePopup(null,orderNos,0)
                } else {
                    (parentFragment as SupportFragment).let {
                        if (it is OrderManageFragment) it.setEditType()
                    }
                }
            }
        }
    }

    private fun initData() {
        showLoading()
        // Shows the loading view, which getOrderListSuc closes, and reloads page 1; event-bus
        // messages and edit or delete results call this.
        mPresenter?.getOrderList(1,10,status)
    }

    override fun goodsItemClisk(position: Int) {
        val isClick = clickControl(position)
        if (isClick) {
            val orderNo = mOrderAdapter?.getMListItem(position)?.orderNo
            if(orderNo != null)(parentFragment as SupportFragment).start(OrderDetialFragment.newInstance(orderNo))
        }
    }

    override fun returnGoods(orderNo: String, position: Int) {
        // Navigation to the return screen happens only when the row carries a finish date.
        val finishDate = mOrderAdapter?.getMListItem(position)?.finishDate
        if(finishDate != null) {
            ARouter.getInstance().build("/return/order")
                .withString("orderNo", orderNo)
                .withString("finishDate", finishDate)
                .navigation()
        }
    }

    override fun cancelOrder(orderNo: String, position: Int) {
        showCancleOrderPop(orderNo,position)
    }

    override fun editOrder(orderNo: String, position: Int) {
        val addressId = mOrderAdapter?.getMListItem(position)?.receivingAddress?.addressId
        if(addressId != null)(parentFragment as SupportFragment).start(EditOrderFragment.newInstance(orderNo,addressId))
    }

    override fun deleteOrder(orderNo: String, position: Int) {
        sureDeletePopup(orderNo,null, position)
    }

    /**
     * After a batch delete the parent leaves edit mode and page 1 is fetched again instead of
     * removing rows one by one.
     */
    override fun deleteOrderBatchSuc() {
        (parentFragment as SupportFragment).let { if (it is OrderManageFragment) it.setEditType() }
        initData()
    }

    override fun payOrder(orderNo: String, position: Int) {
        showPaywayPopup(orderNo)
    }

    override fun remindersOrder(orderNo: String, position: Int) {
        // The order number goes to the clipboard first so the user can paste it into the
        // customer-service web page opened next.
        StringUtil.copyContentToClipboard(orderNo)
        ToastHelper.showCenter("订单号已复制到剪切板，可以直接黏贴发送给客服")
        ARouter.getInstance().build("/webview/path")
            .withString("link","https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}")
            .navigation()
    }

    override fun logisticsOrder(orderNo: String, position: Int) {
        val expressNo = mOrderAdapter?.getMListItem(position)?.expressNo
        val bean = mOrderAdapter?.getMListItem(position)!!
        // Province, city, district and street are joined with no separators, for example "A" + "B"
        // + "C" + "D" gives "ABCD".
        val orderReceiveAddress =
            bean.receivingAddress.provinceName + bean.receivingAddress.cityName + bean.receivingAddress.districtName +
                    bean.receivingAddress.address
        if(expressNo != null) (parentFragment as SupportFragment).start(LogisticsFragment.newInstance(orderNo,expressNo,orderReceiveAddress))
    }

    override fun evaluateOrder(orderNo: String, position: Int) {
        (parentFragment as SupportFragment).start(PresenterFragment.newInstance(orderNo))
    }

    override fun sureOrder(orderNo: String, position: Int) {
        surePopup(orderNo, position)
    }

    override fun buyAgain(orderNo: String, position: Int) {
        // Buy-again reuses commentOrder to put the row's items into the cart.
        mOrderAdapter?.getMListItem(position)?.let { commentOrder(it) }
    }

    /**
     * Splits the order's items into cart beans with a specification and beans without one, then
     * sends them in a single presenter call; addCartSuc then opens the shopping route.
     */
    private fun commentOrder( orderInfo: OrderListModel.DataBean?) {
        showLoading()
        val addcardList: MutableList<AddcardBean> = ArrayList()
        val addcardNoSpecList: MutableList<AddcardNoSpecBean> =ArrayList()
        if(orderInfo != null){
            val orderListBeans = orderInfo.items
            if(orderListBeans != null){
                for (orderListBean in orderListBeans) {
                    // An item counts as having a specification only when specificaId is above
                    // zero; zero or negative ids go to the no-spec list.
                    if(orderListBean.specificaId>0) {
                        val addcardBean = AddcardBean()
                        addcardBean.setGoodsId(orderListBean.bizId)
                        addcardBean.setNum(orderListBean.num)
                        addcardBean.setSpecificaId(orderListBean.specificaId)
                        addcardList.add(addcardBean)
                    }else {
                        val addcardNoSpecBean = AddcardNoSpecBean()
                        addcardNoSpecBean.setGoodsId(orderListBean.bizId)
                        addcardNoSpecBean.setNum(orderListBean.num)
                        addcardNoSpecList.add(addcardNoSpecBean)
                    }
                }
            }
        }
        // Example: items with specificaId 5 and 0 give one bean in each list, so addCart receives
        // both; if no item has a specification, addNoSpecCart gets the no-spec list, even when it
        // is empty.
        if (addcardList.isNotEmpty()) {
            mPresenter?.addCart(addcardList, addcardNoSpecList)
        } else {
            mPresenter?.addNoSpecCart(addcardNoSpecList)
        }
    }

    private fun countDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
        // 总时间, 倒计时时间间隔
        mCountDownTimer = object : CountDownTimer(24*60*60*1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mOrderAdapter?.notifyDataSetChanged()
            }

            override fun onFinish() {
                mCountDownTimer?.cancel()
                mCountDownTimer = null
            }
        }
        mCountDownTimer?.start()
    }

    override fun onDestroyView() {
        // Stopping the ticker here keeps onTick from redrawing an adapter whose views are gone;
        // the bus receiver is dropped for the same reason.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the header after 1000 ms whatever the request result, and no loading view is
        // shown on this path.
        mViewBinding?.refreshLayout?.finishRefresh(1000)
        mPresenter?.getOrderList(1,10,status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.refreshLayout?.finishLoadMore(1000)
        // Example: with pageNumber 2 this asks for page 3; if page 3 is empty, pageNumber stays 2
        // and the next load-more asks for 3 again.
        mPresenter?.getOrderList(pageNumber+1,10,status)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == ORDER_EDIT_RECODE) {
            initData()
        }
    }

    /**
     * Event-bus receiver holding the fragment weakly so the bus registration does not keep it
     * alive; a cleared reference makes every branch a no-op.
     */
    private class FragmentReceive(fragment: OrderListFragment) : Subscribeable.Receive() {
        private var mFragment = WeakReference(fragment)
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // arg1 906 and 3 both reload page 1, while 301 carries a Boolean that turns edit mode
            // on or off.
            if (msg != null && msg!!.arg1 == 906) {
                mFragment?.get()?.initData()
            }else if (msg != null && msg!!.arg1 == 3) {
                mFragment?.get()?.initData()
            } else if (msg != null && msg!!.arg1 == 301) {
                val obj = msg.obj
                if (obj != null && obj is Boolean) mFragment?.get()?.editOrderlList(obj)
            }
        }
    }


    override fun getOrderListSuc(orders: OrderListModel, pageNumber: Int) {
        // Closes the loading that initData shows.
        closeLoading()
        // Page 1 replaces the whole list; a later page is appended and recorded only when it
        // brings rows.
        if (pageNumber ==1) {
            this@OrderListFragment.pageNumber = pageNumber
            mOrderAdapter?.setNewList(orders.data)
        } else {
            val listData = orders.data
            if (listData.isNotEmpty()){
                this@OrderListFragment.pageNumber = pageNumber
                mOrderAdapter?.addAll(listData)
            }
        }
        showEmptyView()
    }

    private fun showEmptyView() {
        val itemCount = mOrderAdapter?.itemCount
        mViewBinding?.recyclerview?.visibility = if (itemCount != null && itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewEmpty?.llEmptyView?.visibility = if (itemCount != null && itemCount > 0) View.GONE else View.VISIBLE
        // With rows present and status null or 10, a fresh one-second timer starts; each call
        // restarts it.
        if(itemCount!! > 0 && (status == null ||status == 10)) countDownTimer()

    }

    override fun deleteSuc(orderNo: String, position: Int) {
        val itemCount = mOrderAdapter?.itemCount
        // Removes the row only if the position is still in range and still holds the same order
        // number, so a list changed since the delete began is left as it is.
        if (itemCount != null && itemCount > position) {
            if (mOrderAdapter!!.listData[position].orderNo == orderNo) mOrderAdapter?.remove(position)
        }
        showEmptyView()
    }

    override fun createPaySuc(payInfo: PayInfoModel, payType : Int) {
        when (payType) {
            10 -> {
                // payV2 runs on a new thread and its result map is posted to mHandler, whose
                // looper is the main one, so the toast and refresh run on the UI thread.
                Thread{
                    val payTask = PayTask(_mActivity)
                    val result = payTask.payV2(payInfo.resp, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }.start()
            }
            20 -> {
                try {
                    // Stops with a toast when DeviceUtils reports the WeChat app as unavailable;
                    // no request is built.
                    if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
                        ToastHelper.showToast(getString(R.string.wx_avilible))
                        return
                    }
                    val payReq = PayReq()
                    val wxAppId = BuildConfig.Third_Map.get("WECHAT_APP_ID")
                    val partnerId = BuildConfig.Third_Map.get("WECHAT_App_partnerId")
                    val wxSign = BuildConfig.Third_Map.get("WECHAT_App_sign")
                    payReq.appId = wxAppId
                    // The presenter's resp string becomes the prepay id, while app id, partner id
                    // and sign come from BuildConfig.Third_Map.
                    payReq.prepayId = payInfo.resp
                    payReq.partnerId = partnerId
                    payReq.packageValue = "Sign=WXPay"
                    payReq.nonceStr = "1101000000140429eb40476f8896f4c9"
                    payReq.timeStamp = System.currentTimeMillis().toString() + ""
                    payReq.sign = wxSign
                    WXAPIFactory.createWXAPI(context, wxAppId, false).sendReq(payReq)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                ToastHelper.showCenter("支付成功")
                mViewBinding?.refreshLayout?.autoRefresh()
            }
        }
    }

    override fun cancelOrderSuc(position: Int) {
        val itemCount = mOrderAdapter?.itemCount
        // Only a range check before removal, with no order-number match as in deleteSuc.
        if (itemCount != null && itemCount > position)  mOrderAdapter?.remove(position)
        showEmptyView()
    }

    override fun receiveGoodsSuc(position: Int) {
        val itemCount = mOrderAdapter?.itemCount
        if (itemCount != null && itemCount > position)  mOrderAdapter?.remove(position)
        showEmptyView()
    }

    override fun addCartSuc() {
        ARouter.getInstance().build("/shopping/home").navigation()
    }

    private fun editOrderlList(isEdit: Boolean) {
        // Edit mode applies only to the tab whose status is 50; events for other tabs are ignored.
        if (status == 50) {
            mViewBinding?.llEditList?.visibility = if (isEdit) View.VISIBLE else View.GONE
            mOrderAdapter?.setEditList(isEdit)
        }
    }

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            // Receives the map posted by the payment thread; only SDK_PAY_FLAG messages are
            // handled.
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        @Suppress("UNCHECKED_CAST")
                        val payResult =
                            PayResult(msg.obj as Map<String, String>)
                        val resultStatus = payResult.resultStatus

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastHelper.showCenter("支付成功")
                            mViewBinding?.refreshLayout?.autoRefresh()
                        } else {
                            ToastHelper.showCenter("支付失败")
                        }
                    }
                    else -> {
                    }
                }
            }
        }


    /**
     * The popup is built once and reused; a second call while it is showing returns early, so one
     * confirmation cannot stack on another.
     */
    fun surePopup(orderNo : String,position: Int ) {
        if (null == mSurePop) {
            mSurePop = SurePop(this)
            mSurePop?.setPopupGravity(Gravity.CENTER)
            mSurePop?.setSubTitle("确认收货？")
            mSurePop?.setSureText("确认")
            mSurePop?.setCancelText("取消")
        } else if (mSurePop!!.isShowing) return
        // The callback is replaced on each call so it holds this call's order number and position
        // instead of the first ones.
        mSurePop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                showLoading()
                mPresenter?.receiveGoods(orderNo,position)
            }
        })
        mSurePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * Takes either one order number with its position or a list of numbers; whichever is non-null
     * is deleted, and both run if both are given.
     */
    fun sureDeletePopup(orderNo: String? , orderNos: List<String>?, position: Int) {
        if (null == mSureDeletePop) {
            mSureDeletePop = SurePop(this)
            mSureDeletePop?.setPopupGravity(Gravity.CENTER)
            mSureDeletePop?.setSubTitle("确认删除？")
            mSureDeletePop?.setSureText("确认")
            mSureDeletePop?.setCancelText("取消")
        } else if (mSureDeletePop!!.isShowing) return
        mSureDeletePop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                showLoading()
                // Single delete reports through deleteSuc with the position, batch delete through
                // deleteOrderBatchSuc.
                if(orderNo != null) mPresenter?.deleteOrder(orderNo,position)
                if(orderNos != null) mPresenter?.deleteOrderBatch(orderNos)
            }
        })
        mSureDeletePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * Built once and anchored at the bottom; like the confirm popups it returns early while
     * showing and rebinds its listener on each call.
     */
    private  fun showCancleOrderPop(orderNo: String,position: Int) {
        if (null == orderCancelPop) {
            orderCancelPop = CancleOrderReasonPop(this)
            orderCancelPop?.setPopupGravity(Gravity.BOTTOM)
        }else if(orderCancelPop!!.isShowing) {
            return
        }
        orderCancelPop?.initListener(object: CancleOrderReasonPop.OnCommentListener {
            override fun cancelComment(reason: String, isAddCard: Boolean) {
                showLoading()
                mPresenter?.cancelOrder(orderNo,reason,position)
                // When the user also chooses to add the items to the cart, commentOrder runs
                // straight after the cancel request, without waiting for cancelOrderSuc.
                if(isAddCard){
                    val bean = mOrderAdapter?.getMListItem(position)
                    if (bean != null) {
                        commentOrder(bean)
                    }
                }
            }
        })
        orderCancelPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.BOTTOM)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    fun showPaywayPopup(orderNo : String) {
        // Created lazily and kept; unlike the other popups it does not check whether it is already
        // showing.
        if (payWayPop == null) {
            payWayPop = PayTypeOrderPop(requireContext())
        }
        // Each button passes a payType to createPay: 20 for wechatPay, 10 for alipay, 30 for
        // walletPay, which createPaySuc then branches on.
        val onClickListener: PayTypeOrderPop.OnClickListener = object : PayTypeOrderPop.OnClickListener{
            override fun wechatPay() {
                showLoading()
                mPresenter?.createPay(orderNo,20)
            }

            override fun alipay() {
                showLoading()
                mPresenter?.createPay(orderNo,10)
            }

            override fun walletPay() {
                showLoading()
                mPresenter?.createPay(orderNo,30)
            }
        }
        payWayPop?.setOnClickListener(onClickListener)
        payWayPop?.show()
    }
}
