/*
 * Shows one order's details, loaded by orderNo, and carries out the actions a user can take on
 * that order from this page. onActivityCreated reads orderNo from the arguments, wires the views
 * and click handlers, then asks OrderDetialPresenter for the order. orderDetialSuc stores the
 * model in orderInfo and sets labels, visibility and the title from the order status code. For
 * code 50 it also uses the first item's after-sale status. The two bottom buttons read orderInfo
 * on every tap, so their action always follows the last loaded status. Cancel, delete, wallet pay
 * and a successful Alipay result each post event 3 on the bus and reload the order through
 * initData.
 */
package cn.zenrito.order.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.BuildConfig
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.pay.PayResult
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.bean.AddcardBean
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.logistics.fragment.LogisticsFragment
import cn.zenrito.order.R
import cn.zenrito.order.adapter.OrderGoodsAdapter
import cn.zenrito.order.databinding.FragmentOrderDetialBinding
import cn.zenrito.order.presenter.OrderDetialPresenter
import cn.zenrito.order.presenter.bean.AddcardNoSpecBean
import cn.zenrito.order.presenter.contract.OrderDetialContract
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.utils.PhoneUtils
import cn.zenrito.views.popwindow.CancleOrderReasonPop
import cn.zenrito.views.popwindow.PayTypeOrderPop
import cn.zenrito.views.popwindow.SharePop
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 订单详情
 */
class OrderDetialFragment : BasePresentFragment<OrderDetialContract.View, OrderDetialPresenter>(),
    OrderDetialContract.View {


    /**
     * Built on the first delete request and then reused. Its sure callback is replaced every time
     * the popup is shown.
     */
    private var mSureDeletePop: SurePop? = null

    private var mViewBinding: FragmentOrderDetialBinding? = null

    /**
     * Reused the same way as mSureDeletePop. It is built once with bottom gravity, and its
     * listener is set again on each show.
     */
    private var orderCancelPop: CancleOrderReasonPop? = null

    private var goodsAdapter: OrderGoodsAdapter? = null

    /**
     * Holds the loaded order's score and stays null until orderDetialSuc runs. The rating listener
     * in initViewClick writes it back into the bar, so a touch that changes the stars is undone
     * once an order has loaded.
     */
    private var score: Float? = null

    /**
     * Stays null until orderDetialSuc. The logistics, refund and buy-again handlers do nothing
     * while it is null, so a tap during loading has no effect.
     */
    private var orderInfo: OrderDetialModel? = null

    /**
     * Set from the "orderNo" argument in onActivityCreated before initData sends it to the
     * presenter. The pay, cancel, delete and logistics calls reuse the same value.
     */
    private var orderNo: String = ""


    companion object {


        /**
         * Puts the order number under the same "orderNo" key that onActivityCreated reads with !!,
         * so a fragment created without this method and without that key throws there.
         */
        fun newInstance(orderNo: String): OrderDetialFragment {
            val args = Bundle()
            args.putString("orderNo", orderNo)
            val fragment = OrderDetialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The presenter is built with this fragment as its View, so it reports its results back
     * through orderDetialSuc, addCartSuc, deleteSuc, cancelOrderSuc and createPaySuc.
     */
    override fun initPresenter(): OrderDetialPresenter = OrderDetialPresenter(this)


    /**
     * Runs from onActivityCreated, after onCreateView has set mViewBinding. At that point titleBar
     * receives the real immBar view rather than null.
     */
    override fun initImmersionBar() {
        // 设置共同沉浸式样式
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)//状态栏颜色
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)// 状态栏暗色，和状态栏黑色图标
            .keyboardEnable(keyboardEnable())//当键盘显示发生变化时, 是否需要修复底部虚拟导航栏的重叠问题
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding stays set for the fragment's life. Every view access in this class goes
        // through mViewBinding?, so nothing fails if it is null, though nothing is shown either.
        mViewBinding = FragmentOrderDetialBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context, requireContext in initView would throw, so setup stops here.
        if (context == null) {
            return
        }
        val arg = arguments ?: return
        orderNo = arg.getString("orderNo")!!
        // The order of these calls matters: the adapter, labels and listeners exist before
        // initData starts the request, so orderDetialSuc always finds them ready to fill.
        initImmersionBar()
        initTitle()
        initView()
        initViewClick()

        initData()


    }


    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = ""
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // Every click handler here first asks clickControl, passing the tapped view, and acts
            // only when it returns true.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {

        // The goods list is a vertical list that is not reversed.
        mViewBinding?.rvGoodsList?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
        goodsAdapter = OrderGoodsAdapter(
            requireContext()
        )

        mViewBinding?.rvGoodsList?.adapter = goodsAdapter
        // One listener serves all rows. Each position indexes the adapter's current list, which
        // orderDetialSuc replaces on every load.
        goodsAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                if (clickControl(view)) {
                    when (view.id) {
                        R.id.tv_share_wechat -> {
                            val name = goodsAdapter?.getMListItem(position)?.name
                            val coverUrl = goodsAdapter?.getMListItem(position)?.coverUrl
                            val id = goodsAdapter?.getMListItem(position)?.id
                            // 分享商品
                            if (name != null && coverUrl != null && id != null) {
                                showSharePopup(name, coverUrl, id)
                            }
                        }
                        // This case, the refund case below and tvContactMerchant all open the same
                        // link on the "/webview/path" route.
                        R.id.tv_contact_merchant -> {
                            ARouter.getInstance().build("/webview/path").withString(
                                "link",
                                "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%22YOUR_AGENT_ID%22,%22peerId%22:%22YOUR_PEER_ID%22}"
                            ).navigation()
                        }
                        R.id.tv_request_refund -> {
                            // 申请退货
                            ARouter.getInstance().build("/webview/path").withString(
                                "link",
                                "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%22YOUR_AGENT_ID%22,%22peerId%22:%22YOUR_PEER_ID%22}"
                            ).navigation()
                        }

                    }
                }
            }
        })
    }

    private fun initData() {
        // The loading indicator goes up before the request, and the result arrives in
        // orderDetialSuc. This is also called again after delete, cancel and payment to show the
        // new status.
        showLoading()
        mPresenter?.getOrderDetial(orderNo)
    }


    /**
     * Only attaches listeners. Each handler reads orderInfo or view text at tap time, so it sees
     * data that loads later.
     */
    private fun initViewClick() {


        // 更新评价星星
        mViewBinding?.viewComment?.rbCommentPackaging?.setOnRatingChangeListener { _, _ ->
            score?.let { mViewBinding?.viewComment?.rbCommentPackaging?.rating = it }
        }

        /**物流信息**/
        mViewBinding?.viewAddressLogistics?.tvLogisticsNew?.setOnClickListener {
            // A tap is ignored while there is no express number, including before the order has
            // loaded.
            val waybillNo = orderInfo?.expressNo
            if (waybillNo != null) {
                if (clickControl(mViewBinding?.viewAddressLogistics?.tvLogisticsNew)) {
                    // Joins the address parts without separators. For example, "广东省" + "深圳市" +
                    // "南山区" + "科技园1号" gives "广东省深圳市南山区科技园1号".
                    val detailAddress: String =
                        orderInfo!!.receivingAddress.provinceName +
                                orderInfo!!.receivingAddress.cityName.toString() +
                                orderInfo!!.receivingAddress.districtName.toString() +
                                orderInfo!!.receivingAddress.address

                    // Pushes LogisticsFragment with the order number, the waybill and the joined
                    // address.
                    start(
                        LogisticsFragment.newInstance(
                            orderNo,
                            waybillNo,
                            detailAddress
                        )
                    )
                }
            }

        }

        mViewBinding?.tvContactMerchant?.setOnClickListener {
            if (clickControl(mViewBinding?.tvContactMerchant)) {
                ARouter.getInstance().build("/webview/path").withString(
                    "link",
                    "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%22YOUR_AGENT_ID%22,%22peerId%22:%22YOUR_PEER_ID%22}"
                ).navigation()
            }

        }

        mViewBinding?.tvRequestRefund?.setOnClickListener {
            if (clickControl(mViewBinding?.tvRequestRefund) && orderInfo != null) {
                // Code 10 is the awaiting-payment status, where this button reads 取消订单; every
                // other status deletes the order. Ignored until orderDetialSuc has set orderInfo.
                if (orderInfo!!.status.code == 10) {
                    showCancleOrderPop()
                } else {
                    // 删除订单
                    sureDeletePopup(orderNo)
                }
            }
        }

        // 订单号复制
        mViewBinding?.viewOtherInfo?.tvOrderNoCopy?.setOnClickListener {
            if (clickControl(mViewBinding?.viewOtherInfo?.tvOrderNoCopy)) {
                // This local value shadows the orderNo field. It copies the trimmed text that
                // tvOrderNo shows, which orderDetialSuc sets with its label prefix.
                val orderNo = mViewBinding?.viewOtherInfo?.tvOrderNo?.text?.toString()?.trim()
                StringUtil.copyContentToClipboard(orderNo)
                ToastHelper.showCenter("已复制")
            }
        }

        // 物流单号复制
        mViewBinding?.viewOtherInfo?.tvTrackingNumberCopy?.setOnClickListener {
            if (clickControl(mViewBinding?.viewOtherInfo?.tvTrackingNumberCopy)) {
                val trackingNumber =
                    mViewBinding?.viewOtherInfo?.tvTrackingNumber?.text?.toString()?.trim()
                StringUtil.copyContentToClipboard(trackingNumber)
                ToastHelper.showCenter("已复制")
            }
        }

        // 退货物流单号复制
        mViewBinding?.viewReturnEms?.tvEmsNoCopy?.setOnClickListener {
            if (clickControl(mViewBinding?.viewReturnEms?.tvEmsNoCopy)) {
                val trackingNumber =
                    mViewBinding?.viewReturnEms?.tvEmsNo?.text?.toString()?.trim()
                StringUtil.copyContentToClipboard(trackingNumber)
                ToastHelper.showCenter("已复制")
            }
        }

        // 换货物流单号复制
        mViewBinding?.viewSwapEms?.tvEmsNoCopy?.setOnClickListener {
            if (clickControl(mViewBinding?.viewSwapEms?.tvEmsNoCopy)) {
                val trackingNumber =
                    mViewBinding?.viewSwapEms?.tvEmsNo?.text?.toString()?.trim()
                StringUtil.copyContentToClipboard(trackingNumber)
                ToastHelper.showCenter("已复制")
            }
        }

        // 再次购买
        mViewBinding?.tvBuyAgain?.setOnClickListener {

            // Ignored until the order detail has loaded. Code 10 is awaiting payment, where this
            // button reads 确认支付 and pays the order.
            if (clickControl(mViewBinding?.tvBuyAgain) && orderInfo != null) {
                if (orderInfo!!.status.code == 10) showPaywayPopup(orderNo) else commentOrder()
            }
        }
    }


    //再次购买：订单商品重新加入购物车
    private fun commentOrder() {
        // Items with specificaId above 0 go into AddcardBean entries with their spec id. Items
        // with 0 or below go into AddcardNoSpecBean entries that carry no spec.
        showLoading()
        val specParamsList = ArrayList<AddcardBean>()
        val specNoParamsList = ArrayList<AddcardNoSpecBean>()
        orderInfo?.items?.forEach {
            // Example: item A with spec 5 and num 2, and item B with spec 0 and num 1. A lands in
            // specParamsList and B in specNoParamsList, and addCart then receives both lists.
            if (it.specificaId > 0) {
                val specParams = AddcardBean()
                specParams.goodsId = it.bizId
                specParams.num = it.num
                specParams.specificaId = it.specificaId
                specParamsList.add(specParams)
            } else {
                val specNoParams = AddcardNoSpecBean()
                specNoParams.goodsId = it.bizId
                specNoParams.num = it.num
                specNoParamsList.add(specNoParams)
            }

        }

        // addCart is used whenever any item has a spec, and it carries the no-spec list too. With
        // no spec items, or no items at all, addNoSpecCart gets only the no-spec list, which may
        // be empty.
        if (specParamsList.isNotEmpty()) {
            mPresenter?.addCart(specParamsList, specNoParamsList)
        } else {
            mPresenter?.addNoSpecCart(specNoParamsList)
        }
    }


    override fun orderDetialSuc(orderDetialModel: OrderDetialModel) {
        // Stored first, so the click handlers use this model from now on, even while the views
        // below are still being filled.
        orderInfo = orderDetialModel
        // 收货信息
        mViewBinding?.viewAddressLogistics?.tvAddressUname?.text =
            orderDetialModel.receivingAddress.receiverName + PhoneUtils.phoneEncrypt(
                orderDetialModel.receivingAddress.mobile
            )
        // The address parts are joined without separators, the same way as in the logistics
        // handler.
        mViewBinding?.viewAddressLogistics?.tvAddress?.text =
            (orderDetialModel.receivingAddress.provinceName + orderDetialModel.receivingAddress.cityName + orderDetialModel.receivingAddress.districtName + orderDetialModel.receivingAddress.address)

        mViewBinding?.viewComment?.tvCommentDes?.text = orderDetialModel.comment
        // The !! on the next line cannot fail, because score was just assigned.
        score = orderDetialModel.score.toFloat()
        mViewBinding?.viewComment?.rbCommentPackaging?.rating = score!!
        // Shows actualAmount formatted by NumberUtils with the arguments 2 and false.
        mViewBinding?.tvOrderPrice?.text =
            NumberUtils.priceToKeepZerosStandard(
                orderDetialModel.actualAmount,
                2,
                false
            )

        /**订单信息**/
        mViewBinding?.viewOtherInfo?.tvOrderNo?.text = "订单编号：" + orderDetialModel.orderNo
        mViewBinding?.viewOtherInfo?.tvCreatTime?.text = "下单时间：" + orderDetialModel.creationDate
        // The pay type and pay time rows appear only when the pay type description is non-empty.
        // Nothing here hides them again on a later load.
        if (orderDetialModel.payType.desc.isNotEmpty()) {
            mViewBinding?.viewOtherInfo?.tvPayType?.text =
                "支付方式：" + orderDetialModel.payType.desc
            mViewBinding?.viewOtherInfo?.tvPayTime?.text = "支付时间：" + orderDetialModel.paidDate
            mViewBinding?.viewOtherInfo?.tvPayType?.visibility = View.VISIBLE
            mViewBinding?.viewOtherInfo?.tvPayTime?.visibility = View.VISIBLE
        }
        mViewBinding?.viewOtherInfo?.tvLogisticsCompany?.text = "物流公司：顺丰快递"
        mViewBinding?.viewOtherInfo?.tvTrackingNumber?.text =
            "快递单号：" + orderDetialModel.expressNo
        mViewBinding?.viewOtherInfo?.tvDeliveryTime?.text = "发货时间：" + orderDetialModel.creationDate
        mViewBinding?.viewOtherInfo?.tvSubmissionTime?.text =
            "签收时间：" + orderDetialModel.creationDate
        // What status 10 changes is reset first, so a reload after a cancel or a payment shows the
        // new status's labels. Other views are only ever switched on, and codes 20 and 40 change
        // only the title.
        mViewBinding?.viewComment?.llOrderComment?.visibility = View.VISIBLE
        mViewBinding?.viewOtherInfo?.llOrderOther?.visibility = View.VISIBLE
        mViewBinding?.tvOrderCreatTime?.visibility = View.GONE
        mViewBinding?.tvBuyAgain?.text = "再次购买"
        mViewBinding?.tvRequestRefund?.text = "删除订单"
        // Codes 10, 20, 30, 40 and 50 set the title. Any other code keeps the title of the
        // previous load, or the empty title set by initTitle.
        when (orderDetialModel.status.code) {
            10 -> { //等待支付
                mViewBinding?.viewTitle?.tvToolbarTitle?.text = "等待支付"
                mViewBinding?.viewComment?.llOrderComment?.visibility = View.GONE
                mViewBinding?.viewOtherInfo?.llOrderOther?.visibility = View.GONE
                mViewBinding?.tvOrderCreatTime?.text = "下单时间：" + orderDetialModel.creationDate
                mViewBinding?.tvOrderCreatTime?.visibility = View.VISIBLE
                mViewBinding?.tvBuyAgain?.text = "确认支付"
                mViewBinding?.tvRequestRefund?.text = "取消订单"
            }
            20 -> { //待发货
                mViewBinding?.viewTitle?.tvToolbarTitle?.text = "待发货"
            }
            30 -> {// 已发货
                mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已发货"
                mViewBinding?.viewOtherInfo?.tvLogisticsCompany?.visibility = View.VISIBLE
                mViewBinding?.viewOtherInfo?.llTrackingNumber?.visibility = View.VISIBLE
            }
            40 -> {// 已取消
                mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已取消"
            }
            50 -> {// 交易成功
                mViewBinding?.viewTitle?.tvToolbarTitle?.text = "交易成功"
                mViewBinding?.viewOtherInfo?.tvLogisticsCompany?.visibility = View.VISIBLE
                mViewBinding?.viewOtherInfo?.llTrackingNumber?.visibility = View.VISIBLE
                mViewBinding?.viewOtherInfo?.tvDeliveryTime?.visibility = View.VISIBLE
                mViewBinding?.viewOtherInfo?.tvSubmissionTime?.visibility = View.VISIBLE
                mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.VISIBLE
                mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.VISIBLE
                // Only the first item's returnVO is read, and its courier fills both the return
                // and the exchange sections. With no returnVO the labels keep their layout text.
                if (orderDetialModel.items.isNotEmpty()) {
                    orderDetialModel.items[0].returnVO?.let {
                        mViewBinding?.viewReturnEms?.tvEmsName?.text =
                            "物流公司：" + it.deliverExpressName
                        mViewBinding?.viewReturnEms?.tvEmsNo?.text = "快递单号：" + it.deliverExpressNo
                        mViewBinding?.viewSwapEms?.tvEmsName?.text =
                            "物流公司：" + it.deliverExpressName
                        mViewBinding?.viewSwapEms?.tvEmsNo?.text = "快递单号：" + it.deliverExpressNo
                    }
                }

                // 按首个商品的售后状态显示标题和退换货物流
                when (orderDetialModel.items.getOrNull(0)?.status?.code) {
                    // Exchange codes 28 to 40 hide the return section, and return codes 47 to 60
                    // hide the exchange section. The pending and rejected codes of either kind
                    // hide both sections, as do 10 and 20, a line without after-sale.
                    10, 20 -> {
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    28 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "换货待确认"
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    29 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "换货已驳回"
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    // Example: item status 30 keeps the exchange section, shown above for code 50,
                    // and hides only the return section. The page then shows the exchange courier
                    // under the title 换货中.
                    30 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "换货中"
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                    }
                    40 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已换货"
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                    }
                    47 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "退货待确认"
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    48 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "退货已驳回"
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    49 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "退货中"
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    50 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "退款中"
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    60 -> {
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已退款"
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                    else -> {
                        // Any other item status falls back to the 已取消 title. It also hides the
                        // comment block, the action bar and both logistics sections.
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "已取消"
                        // This branch also catches an order with no items, because getOrNull(0)
                        // then gives null. That order gets the 已取消 title and no action bar.
                        mViewBinding?.viewComment?.llOrderComment?.visibility = View.GONE
                        mViewBinding?.llOrderFunction?.visibility = View.GONE
                        mViewBinding?.viewReturnEms?.llReturnEms?.visibility = View.GONE
                        mViewBinding?.viewSwapEms?.llSwapEms?.visibility = View.GONE
                    }
                }

            }
        }

        // Passes the order status to the adapter before the new rows. The !! throws if the model's
        // item list is null.
        goodsAdapter?.setStatus(orderDetialModel.status.code)
        goodsAdapter?.setNewList(orderDetialModel.items!!)


    }

    override fun addCartSuc() {
        // After re-adding items to the cart, the page leaves for the "/shopping/home" route. This
        // happens from buy-again and from a cancel with re-add alike.
        ARouter.getInstance().build("/shopping/home").navigation()
    }

    override fun deleteSuc(orderNo: String) {
        // Delete posts the same event 3 as cancel and pay, then reloads this same orderNo.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
        initData()
    }

    override fun cancelOrderSuc() {
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
        initData()
    }


    /**
     * payType is 20 for WeChat, 10 for Alipay and 30 for wallet, as in the order list. A wallet
     * payment is settled by the server, so the page posts event 3 and reloads at once, as after a
     * cancel.
     */
    override fun createPaySuc(payInfo: PayInfoModel, payType: Int) {
        // payType is the code chosen in showPaywayPopup. Any code other than 10 or 20 is treated
        // as already paid.
        when (payType) {
            10 -> {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. It hands
                // its result map to mHandler, which handles it on the main looper.
                Thread {
                    val result = PayTask(_mActivity).payV2(payInfo.resp, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }.start()
            }
            20 -> {
                try {
                    // Without WeChat installed, a toast is shown and createPaySuc returns before
                    // any request is built.
                    if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
                        ToastHelper.showToast(getString(R.string.wx_avilible))
                        return
                    }
                    val payReq = PayReq()
                    // appId, partnerId and sign come from BuildConfig.Third_Map, and the prepay id
                    // is the server's resp string.
                    val wxAppId = BuildConfig.Third_Map.get("WECHAT_APP_ID")
                    payReq.appId = wxAppId
                    payReq.prepayId = payInfo.resp
                    payReq.partnerId = BuildConfig.Third_Map.get("WECHAT_App_partnerId")
                    payReq.packageValue = "Sign=WXPay"
                    payReq.nonceStr = "1101000000140429eb40476f8896f4c9"
                    // The timestamp is the current time in milliseconds, written as a decimal
                    // string.
                    payReq.timeStamp = System.currentTimeMillis().toString() + ""
                    payReq.sign = BuildConfig.Third_Map.get("WECHAT_App_sign")
                    WXAPIFactory.createWXAPI(context, wxAppId, false).sendReq(payReq)
                } catch (e: java.lang.Exception) {
                    // Any exception while building or sending the WeChat request is printed and
                    // then dropped, so the user sees no message.
                    e.printStackTrace()
                }
            }
            else -> {
                ToastHelper.showCenter("支付成功")
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
                initData()
            }
        }
    }

    /**
     * Tags the Alipay result message. handleMessage ignores any message with a different what.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == SDK_PAY_FLAG) {
                    // The cast relies on msg.obj being the Map that payV2 returns, which PayResult
                    // then reads.
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        ToastHelper.showCenter("支付成功")
                        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
                        initData()
                    } else {
                        ToastHelper.showCenter("支付失败")
                    }
                }
            }
        }

    private var payWayPop: PayTypeOrderPop? = null

    /**
     * The popup is reused, and its listener is replaced on each call so it pays this orderNo.
     */
    private fun showPaywayPopup(orderNo: String) {
        // The popup is created lazily, and the same instance is kept for later calls.
        if (payWayPop == null) {
            payWayPop = PayTypeOrderPop(requireContext())
        }
        // The codes 20, 10 and 30 chosen here come back as payType in createPaySuc.
        payWayPop?.setOnClickListener(object : PayTypeOrderPop.OnClickListener {
            override fun wechatPay() {
                showLoading()
                mPresenter?.createPay(orderNo, 20)
            }

            override fun alipay() {
                showLoading()
                mPresenter?.createPay(orderNo, 10)
            }

            override fun walletPay() {
                showLoading()
                mPresenter?.createPay(orderNo, 30)
            }
        })
        payWayPop?.show()
    }

    /**
     * 取消订单
     */
    private fun showCancleOrderPop() {
        // When the popup already exists and is showing, the call returns at once, so the listener
        // is not replaced while the user is choosing.
        if (orderCancelPop == null) {
            orderCancelPop = CancleOrderReasonPop(
                this
            )
            orderCancelPop?.setPopupGravity(Gravity.BOTTOM)
        } else if (orderCancelPop?.isShowing!!) {
            return
        }

        // Set on every show, so the callback always uses the current orderNo field.
        orderCancelPop?.initListener(object : CancleOrderReasonPop.OnCommentListener {
            override fun cancelComment(reason: String, isAddCard: Boolean) {
                showLoading()
                mPresenter?.cancelOrder(orderNo, reason)
                // When re-add is chosen, the cancel request and the cart request both start.
                // commentOrder still reads the items in orderInfo, which the cancel does not
                // clear.
                if (isAddCard) {
                    commentOrder()
                }
            }
        })

        orderCancelPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.BOTTOM)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * 删除订单
     */
    fun sureDeletePopup(orderNo: String) {
        // The title and button texts are set only once, when the popup is created. Later calls
        // reuse them.
        if (mSureDeletePop == null) {
            mSureDeletePop = SurePop(
                this
            )
            mSureDeletePop?.setPopupGravity(Gravity.CENTER)
            mSureDeletePop?.setSubTitle("确认删除？")
            mSureDeletePop?.setSureText("确认")
            mSureDeletePop?.setCancelText("取消")
        } else if (mSureDeletePop?.isShowing!!) {
            return
        }

        // Confirming starts deleteOrder. deleteSuc then posts event 3 and reloads the page.
        mSureDeletePop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                showLoading()
                mPresenter?.deleteOrder(orderNo)

            }
        })
        mSureDeletePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * Created on the first share and then reused.
     */
    var shareOpo: SharePop? = null
    private var shareName: String = ""
    private var shareCoverUrl: String = ""
    private var shareGoodsId: Int = 0
    fun showSharePopup(name: String, coverUrl: String, goodsId: Int) {
        // The listener built below is made only once, so it reads these fields at click time. A
        // later share from another row therefore sends that row's goods.
        shareName = name
        shareCoverUrl = coverUrl
        shareGoodsId = goodsId
        if (shareOpo == null) {
            val clickListener = object : SharePop.OnClickListener {
                override fun shareCircle() {
                    shareWeixin(SHARE_MEDIA.WEIXIN_CIRCLE, shareName, shareCoverUrl, shareGoodsId)
                }

                override fun shareBuddy() {
                    shareWeixin(SHARE_MEDIA.WEIXIN, shareName, shareCoverUrl, shareGoodsId)
                }
            }
            shareOpo = SharePop(requireContext(), clickListener)
        }
        shareOpo?.show()
    }

    /**
     * 分享商品到微信
     * @param media 微信平台
     * @param title 分享标题
     * @param picUrl 缩略图地址
     * @param goodsId 商品Id
     */
    fun shareWeixin(media: SHARE_MEDIA, title: String, picUrl: String, goodsId: Int) {
        // Every callback is empty, so the page gives no feedback on the share's outcome.
        val shareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onResult(platform: SHARE_MEDIA) {
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            }

            override fun onCancel(platform: SHARE_MEDIA) {
            }
        }
        // The shared page's link comes from StringUtil.initShareH5Url with "GOODS", the title and
        // the goods id. The title also serves as the description.
        val web =
            UMWeb(
                StringUtil.initShareH5Url(
                    "GOODS",
                    title,
                    goodsId
                )
            )
        web.title = title//标题
        web.setThumb(UMImage(context, picUrl))  //缩略图
        web.description = title//描述
        // Shares through the host activity on the chosen platform, either the WeChat moments or
        // the friend target.
        ShareAction(_mActivity)
            .withMedia(web)
            .setPlatform(media) //传入平台
            .setCallback(shareListener)
            .share()
    }
}
