/*
 * Runs the order-confirmation page: it shows the goods passed in as JSON arguments with a live
 * price total, the delivery address, an optional coupon and a payment-method list, and turns the
 * pay button into an order and then a payment. Taps go to SubmitOrderPresenter; its callbacks come
 * back as creatOrderSuc, then createPaySuc, which hands off to Alipay, to WeChat or straight to
 * paySuc. The Alipay result comes back through mHandler on the main thread. WeChat completion is
 * detected through the addOrderSuc flag, which onResume and the bus receiver FragmentReceive both
 * read and clear.
 */
package cn.zenrito.shoppingcart.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.BaseApplication
import cn.zenrito.address.fragment.AddressManageFragment
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.BuildConfig
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.pay.PayResult
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.shoppingcart.PopuWalletNoMoney
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.adapter.OrderGoodsAadpter
import cn.zenrito.shoppingcart.adapter.PaymentMethodAdapter
import cn.zenrito.shoppingcart.databinding.FragmentSubmitOrderBinding
import cn.zenrito.shoppingcart.popu.PopuCoupon
import cn.zenrito.shoppingcart.presenter.SubmitOrderPresenter
import cn.zenrito.shoppingcart.presenter.bean.CouponBean
import cn.zenrito.shoppingcart.presenter.bean.CouponParam
import cn.zenrito.shoppingcart.presenter.contract.SubmitOrderContract
import cn.zenrito.shoppingcart.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.utils.PhoneUtils
import cn.zenrito.views.popwindow.model.AddressInfoModel
import cn.zenrito.views.popwindow.model.BuyGoodsListModel
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.math.BigDecimal

class SubmitOrderFragment : BasePresentFragment<SubmitOrderContract.View, SubmitOrderPresenter>(), SubmitOrderContract.View {
    /**
     * Read from arguments only when "buylist" is present, and force-unwrapped when the order is
     * created, so it must be set before the pay button is used.
     */
    private var bizType: Int? = null
    override fun initPresenter() = SubmitOrderPresenter(this)

    private var mNoMoneyPop: PopuWalletNoMoney? = null
    private var mPopuCoupon: PopuCoupon? = null

    private var mViewBinding: FragmentSubmitOrderBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mPaymentMethodAdapter: PaymentMethodAdapter? = null

    /**
     * Null means no address is chosen yet: the "choose address" row shows and payment is refused
     * with a toast.
     */
    private var address: AddressInfoModel? = null

    /**
     * Set only after a WeChat pay request is sent; it marks that returning to this page should
     * finish the flow through paySuc.
     */
    private var addOrderSuc = false
    /**
     * Parallel to buyGoodsList by index: increaseNum and decreaseNum copy each quantity change
     * into the same position here, and this list is what goes to creatOrder and the coupon query.
     */
    private var buylist = arrayListOf<CreatOrderBean.BuyListBean>()
    /**
     * Display rows for the goods adapter, also the source of price times num in calculatePrice.
     */
    private var buyGoodsList = arrayListOf<BuyGoodsListModel>()
    /**
     * Non-null after creatOrderSuc; later pay taps then reuse its orderNo with createPay instead
     * of creating another order, so later quantity or coupon changes are not sent again.
     */
    private var orderModel: CreatOrderModel? = null
    private var goodsAdapter: OrderGoodsAadpter? = null

    /**
     * Payment code sent to the presenter, mapped from the selected list row (0→10, 1→20, 2→30);
     * stays 0 until the pay button is tapped.
     */
    private var payType = 0
    /**
     * Coupon picked in PopuCoupon, or null; calculatePrice reads it to derive the amount payable
     * and its id goes to creatOrder.
     */
    private var couponBean: CouponBean? = null
    private var useTrolley: Boolean? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentSubmitOrderBinding.inflate(inflater, container, false)
        // The toolbar is a child of the inflated layout, so it can only be bound after the inflate
        // on the line above; the !! fails if the layout lacks it.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reached when the user comes back from the WeChat app; the flag is cleared before the 906
        // post so a FragmentReceive that handles that event finds it false and does not call
        // paySuc a second time.
        if (addOrderSuc) {
            addOrderSuc = false
            BusProvider.newInstance().post(EventMessage.getSimpleEMsg(906, null))
            paySuc()
            _mActivity.onBackPressed()
        }
    }

    /**
     * Unpacks the arguments written by newInstance; if either goods JSON string is null or empty
     * it returns before any view setup or bus registration, leaving the page uninitialised.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        arguments ?: return
        // "address" is optional because newInstance only writes it when non-null.
        if (arguments!!.containsKey("address"))
            address = JSON.parseObject(arguments?.getString("address"), AddressInfoModel::class.java)
        var s = arguments?.getString("buylist")
        if (s.isNullOrEmpty()) return else {
            bizType = arguments?.getInt("bizType", 0)
            s = arguments?.getString("buyGoodsList")
            if (s.isNullOrEmpty()) return
            // The receiver wraps this fragment in a WeakReference, so registering it does not keep
            // the fragment alive.
            BusProvider.newInstance().register(FragmentReceive(this))
            buyGoodsList.addAll(JSON.parseArray(s, BuyGoodsListModel::class.java))
            buylist.addAll(JSON.parseArray(arguments?.getString("buylist"), CreatOrderBean.BuyListBean::class.java))
        }
        useTrolley = arguments?.getBoolean("useTrolley",false)
        initImmersionBar()
        initTitle()
        initView()
        // Passing true lets initAddress ask the presenter for the address list when no address
        // came in the arguments.
        initAddress(true)
        onViewClick()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "支付方式"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // clickControl gates repeated taps on the same view before the back press runs.
            if (clickControl(mToobarViewBinding?.imvToolbarLift))
                _mActivity?.onBackPressed()
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        mViewBinding?.viewOrderGoodsInfo?.rvGoodsList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        goodsAdapter = OrderGoodsAadpter(requireContext())
        mViewBinding?.viewOrderGoodsInfo?.rvGoodsList?.adapter = goodsAdapter
        goodsAdapter?.setNewList(buyGoodsList)
        calculatePrice()
        mViewBinding?.viewPaymethod?.rvPayType?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mPaymentMethodAdapter = PaymentMethodAdapter(requireContext())
        mViewBinding?.viewPaymethod?.rvPayType?.adapter = mPaymentMethodAdapter
        // Row order in this string array sets selectMethod, which the pay button maps to payType
        // 10, 20 or 30.
        mPaymentMethodAdapter?.setNewList(resources.getStringArray(R.array.payment_method_name).asList())
        mViewBinding?.llCoupon?.setOnClickListener { showCouponPopu() }
    }

    /**
     * 设置地址
     */
    private fun initAddress(isGetAddress: Boolean) {
        // Switches between the "choose address" row and the filled address card; isGetAddress is
        // true only on first setup, so callers that already hold a result (list callback, address
        // picker) do not trigger another fetch.
        if (null != address) {
            mViewBinding?.viewAddress?.llOrderAddress?.visibility = View.GONE
            mViewBinding?.llAddrssInfo?.visibility = View.VISIBLE
            mViewBinding?.tvAddressUser?.text = "${address?.receiverName}  ${PhoneUtils.phoneEncrypt(address?.mobile!!)}"
            mViewBinding?.tvAddress?.text = "${address?.provinceName}${address?.cityName}${address?.districtName}${address?.address}"
        } else {
            mViewBinding?.viewAddress?.llOrderAddress?.visibility = View.VISIBLE
            mViewBinding?.llAddrssInfo?.visibility = View.GONE
            // The result comes back in getAdressListSuc, which calls back in here with false.
            if (isGetAddress) mPresenter?.getAddressList()
        }
    }

    /**
     * 监听 view 点击事件
     */
    private fun onViewClick() {
        // Both the empty row and the filled card open the address manager for a result under
        // SELECT_ADDRESS_CODE, handled in onFragmentResult.
        mViewBinding?.viewAddress?.llOrderAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.viewAddress?.llOrderAddress))
                startForResult(AddressManageFragment.newInstance(true), SELECT_ADDRESS_CODE)
        }
        mViewBinding?.llAddrssInfo?.setOnClickListener {
            if (clickControl(mViewBinding?.llAddrssInfo))
                startForResult(AddressManageFragment.newInstance(true), SELECT_ADDRESS_CODE)
        }
        goodsAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Child clicks are gated by adapter position rather than by view.
                if (clickControl(position)) {
                    when (view.id) {
                        R.id.imv_num_decrease -> decreaseNum(position)
                        R.id.imv_num_increase -> increaseNum(position)
                    }
                }
            }
        })
        mViewBinding?.viewOrderPayment?.tvCreartOrPay?.setOnClickListener {
            if (clickControl(mViewBinding?.viewOrderPayment?.tvCreartOrPay)) {
                if (null == address) {
                    ToastHelper.showCenter("请先选择收货地址")
                    return@setOnClickListener
                }
                // A selectMethod of -1 means no payment row is chosen yet.
                if (mPaymentMethodAdapter?.selectMethod == -1) {
                    ToastHelper.showCenter("请选择支付类型")
                    return@setOnClickListener
                }
                when (mPaymentMethodAdapter?.selectMethod) {
                    0 -> payType = 10
                    1 -> payType = 20
                    2 -> payType = 30
                }
                showLoading()
                // Retrying after an order exists goes straight to payment; otherwise creatOrder
                // runs and its success callback starts payment with the payType set above.
                if (null != orderModel)
                    mPresenter?.createPay(orderModel?.orderNo!!, payType)
                else {
                    val integer = couponBean?.id?.toInt()
                    // bizType, addressId and useTrolley are force-unwrapped here; the coupon id
                    // may be null when no coupon is chosen.
                    mPresenter?.creatOrder(bizType!!, buylist, address?.addressId?.toInt()!!,useTrolley!!, integer)
                }
            }
        }

    }


    /**
     * Only a RESULT_OK reply to the address request that carries an "address" key replaces the
     * address; anything else leaves the current one in place.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == ISupportFragment.RESULT_OK && requestCode == SELECT_ADDRESS_CODE && null != data && data.containsKey("address")) {
            address = JSON.parseObject(data.getString("address"), AddressInfoModel::class.java)
            initAddress(false)
        }
    }


    /**
     * 增加商品数目
     */
    private fun increaseNum(positon: Int) {
        // Mutates the adapter item in place, then mirrors the new count into buylist at the same
        // index before redrawing the row and the totals.
        goodsAdapter?.getMListItem(positon)?.num = goodsAdapter?.getMListItem(positon)?.num!! + 1
        buylist[positon].num = goodsAdapter?.getMListItem(positon)?.num!!
        goodsAdapter?.notifyItemChanged(positon)
        calculatePrice()
    }

    /**
     * 请求减少商品数目
     */
    private fun decreaseNum(positon: Int) {
        val num = goodsAdapter?.getMListItem(positon)?.num ?: return
        // Counts never go below one; at one, a toast is shown and nothing changes.
        if (num <= 1) {
            ToastHelper.showToast("最少购买一件哦！")
            return
        }
        goodsAdapter?.getMListItem(positon)?.num = goodsAdapter?.getMListItem(positon)?.num!! - 1
        buylist[positon].num = goodsAdapter?.getMListItem(positon)?.num!!
        goodsAdapter?.notifyItemChanged(positon)
        calculatePrice()
    }

    /**
     * 计算价格
     */
    private fun calculatePrice() {
        // Prices are integers in hundredths of a yuan, as the divide by 100 below shows: rows at
        // 1299×2 and 500×1 sum to 3098, shown as 30.98; rows with a null price or num are skipped.
        var price = 0
        for (i in 0 until (goodsAdapter?.itemCount ?: 0)) {
            val pr = goodsAdapter?.getMListItem(i)?.price
            val nu = goodsAdapter?.getMListItem(i)?.num
            if(pr!= null&&nu!=null)price += pr * nu
        }
        // A zero total skips the coupon maths and shows 0.00 in both places.
        if (price == 0) {
            mViewBinding?.viewOrderPrice?.tvTotalPrice?.text = "¥0.00"
            mViewBinding?.viewOrderPayment?.tvOrderPrice?.text = "实付：¥0.00"
        } else {
            if (couponBean == null) {
                mViewBinding?.viewOrderPrice?.tvTotalPrice?.text = "¥${NumberUtils.priceToKeepZerosStandard(price, 2, false)}"
                mViewBinding?.viewOrderPayment?.tvOrderPrice?.text = "实付：¥${NumberUtils.priceToKeepZerosStandard(price, 2, false)}"
            } else {
                // 类型 10 按折扣相乘，其余按金额相减
                if (null != couponBean?.type && couponBean?.type?.code == 10) {
                    mViewBinding?.viewOrderPrice?.tvTotalPrice?.text = "¥${NumberUtils.priceToKeepZerosStandard(price, 2, false)}"
                    // For type 10 the stored discount is a percentage: 85 gives 0.85, so a total
                    // of 2599 becomes 25.99 × 0.85 = 22.0915, rounded down to 22.09.
                    val discount = BigDecimal(couponBean?.discount!!).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN)
                    mViewBinding?.viewOrderPayment?.tvOrderPrice?.text = "实付：¥${BigDecimal(price).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).multiply(discount).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()}"
                } else {
                    mViewBinding?.viewOrderPrice?.tvTotalPrice?.text = "¥${NumberUtils.priceToKeepZerosStandard(price, 2, false)}"
                    val discount = BigDecimal(couponBean?.discount!!).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN)
                    // Here the discount is an amount in hundredths: 500 takes 25.99 to 20.99, and
                    // 3000 would give -4.01, which max clamps to 0.00.
                    mViewBinding?.viewOrderPayment?.tvOrderPrice?.text = "实付：¥${BigDecimal(price).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).subtract(discount).max(BigDecimal.ZERO.setScale(2)).toPlainString()}"
                }

            }
        }
    }

    /**
     * Every entry whose defaultStatus code is 1 is applied in turn, so if several match, the last
     * one wins; if none match, the address stays null.
     */
    override fun getAdressListSuc(address: List<AddressInfoModel>) {
        for (item in address)
            if (item.defaultStatus.code == 1) {
                this.address = item
                initAddress(false)
            }
    }

    override fun walletNoMoneySuc() {
        showNoMoneyPopup()
    }

    /**
     * 弹出无可用钱包弹窗
     */
    fun showNoMoneyPopup() {
        // Created once and reused; a tap while it is already showing does nothing.
        if (null == mNoMoneyPop)
            mNoMoneyPop = PopuWalletNoMoney(this)
        else if (mNoMoneyPop?.isShowing!!)
            return
        mNoMoneyPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * 弹出优惠券
     */
    fun showCouponPopu() {
        // The selection listener is attached only when the popup is first built; each pick,
        // including null, replaces couponBean and recalculates the payable amount.
        if (null == mPopuCoupon) {
            mPopuCoupon = PopuCoupon(this)
            mPopuCoupon!!.setCheckedCouponListener(object : PopuCoupon.CheckedCouponListener {
                override fun checkedCouponListener(data: CouponBean?) {
                    couponBean = data
                    calculatePrice()
                }
            })
        } else if (mPopuCoupon?.isShowing!!)
            return
        // The query list is rebuilt from buylist on every opening, so coupons are offered for the
        // current quantities.
        var list = arrayListOf<CouponParam>()
        for (item in buylist){
            var param = CouponParam()
            param.goodsId = item.id
            param.count = item.num
            param.specificaId = item.specificaId
            list.add(param)
        }
        mPopuCoupon?.initData(list)
        mPopuCoupon?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * The order is saved before payment starts, so a failed or cancelled payment can be retried on
     * the same orderNo.
     */
    override fun creatOrderSuc(order: CreatOrderModel, bizType: Int) {
        orderModel = order
        mPresenter?.createPay(order.orderNo!!, payType)
    }

    /**
     * 跳转订单首页并关闭当前页
     */
    private fun paySuc() {
        // Opens the order home route, then leaves this page.
        ARouter.getInstance().build("/order/home").navigation()
        _mActivity.onBackPressed()
    }

    override fun createPaySuc(payInfo: PayInfoModel, payType: Int) {
        // The payType passed back picks the channel; any value other than 10 or 20 ends the flow
        // at once through paySuc.
        when (payType) {
            10 -> {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // sends its result map to mHandler.
                val alipayRunnablePay = Runnable {
                    val alipay = PayTask(_mActivity)
                    val result = alipay.payV2(payInfo.resp, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                val ailPayThread = Thread(alipayRunnablePay)
                ailPayThread.start()
            }
            20 -> {
                try {
                    // Without WeChat installed, a toast is shown and no request or flag is set.
                    if(!DeviceUtils.isWeixinAvilible(BaseApplication.context)){
                        ToastHelper.showToast(getString(cn.zenrito.views.R.string.wx_avilible))
                        return
                    }
                    val appID = BuildConfig.Third_Map["WECHAT_APP_ID"]
                    val partnerID = BuildConfig.Third_Map["WECHAT_App_partnerId"]
                    val sign = BuildConfig.Third_Map["WECHAT_App_sign"]
                    val req = PayReq()
                    req.appId = appID
                    req.prepayId = payInfo.resp
                    req.partnerId = partnerID
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = "1101000000140429eb40476f8896f4c9"
                    req.timeStamp = System.currentTimeMillis().toString()
                    req.sign = sign
                    val msgApi = WXAPIFactory.createWXAPI(context, appID,false)
                    msgApi.sendReq(req)
                    // Set only after sendReq returns; onResume or a 906 event then completes the
                    // flow.
                    addOrderSuc = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                paySuc()
            }
        }
    }

    /**
     * 支付宝支付回调结果
     */
    private val mHandler = @Suppress("HandlerLeak")
    /**
     * Bound to the main looper, so the toast and navigation run on the UI thread even though the
     * message is sent from the Alipay thread.
     */
    object : Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultString = payResult.getResultStatus()
                    // Only the status "9000" shows the success toast; any other status shows
                    // failure, yet both paths post 907 and leave through paySuc.
                    when (resultString) {
                        "9000" -> {
                            ToastHelper.showCenter("支付成功")
                        }
                        else -> {
                            ToastHelper.showCenter("支付失败")
                        }
                    }
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(907, null))
                    paySuc()
                }
            }
        }
    }

    /**
     * 接收事件
     */
    private class FragmentReceive(fragment: SubmitOrderFragment) : Subscribeable.Receive() {
        /**
         * Returns quietly from events once the fragment has been collected.
         */
        private val mFragment = WeakReference<SubmitOrderFragment>(fragment)
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null) {
                when (msg.arg1) {
                    906 -> {
                        val fragment = mFragment.get() ?: return
                        // Acts only while a WeChat payment is pending and clears the flag first,
                        // so this path and onResume cannot both finish the same payment.
                        if (fragment.addOrderSuc) {
                            fragment.addOrderSuc = false
                            fragment.paySuc()
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * 支付宝回调 flag
         */
        val SDK_PAY_FLAG = 1
        /**
         * Request code that onFragmentResult checks to recognise a reply from the address manager.
         */
        val SELECT_ADDRESS_CODE = 10
        fun newInstance(address: String?, bizType: Int,buylist: String,buyGoodsList: String,useTrolley: Boolean): SubmitOrderFragment {
            val args = Bundle()
            // Omitting the key rather than storing null is what the containsKey check in
            // onActivityCreated relies on.
            if (null != address)
                args.putString("address", address)
            args.putInt("bizType", bizType)
            args.putString("buylist", buylist)
            args.putString("buyGoodsList", buyGoodsList)
            args.putBoolean("useTrolley", useTrolley)
            val fragment = SubmitOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
