/*
 * Runs a balance top-up screen: the user picks a preset amount or types one, chooses a payment
 * method, and taps the recharge button. The click handler checks the input and asks the presenter
 * to create an order. The presenter answers through creatOrderSuc, which either requests payment
 * data or goes straight to the success popup. createPaySuc then hands that data to the WeChat or
 * Alipay SDK. The Alipay result comes back through mHandler on the main thread before the same
 * success popup is shown.
 */
package cn.zenrito.balance.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.BaseApplication
import cn.zenrito.balance.adapter.PaymentMethodAdapter
import cn.zenrito.balance.adapter.RechargePriceAdapter
import cn.zenrito.balance.presenter.BalanceRechargePresenter
import cn.zenrito.balance.presenter.contract.BalanceRechargeContract
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.BuildConfig
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.pay.PayResult
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentBalanceRechargeBinding
import cn.zenrito.shoppingcart.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.views.popwindow.SurePop
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 *  余额充值
 */
class BalanceRechargeFragment :
    BasePresentFragment<BalanceRechargeContract.View, BalanceRechargePresenter>(),
    BalanceRechargeContract.View {

    private var mViewBinding: FragmentBalanceRechargeBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Kept as a field because the recharge click reads the selected preset from it when the amount
     * field holds "0.0".
     */
    private var mRechargePriceAdapter: RechargePriceAdapter? = null
    /**
     * Created on first use in surePopup and reused for later successes, so its callbacks are
     * registered only once.
     */
    private var mSurePop: SurePop? = null
    /**
     * Never reassigned here, so every order is created with bizType 0.
     */
    private var bizType = 0

    /*** 支付方式 0:未选择 10:支付宝 20:微信*/
    var payType = 0


    override fun initPresenter(): BalanceRechargePresenter? {
        return BalanceRechargePresenter(this)
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle; nothing in this class reads arguments.
         */
        fun newInstance(): BalanceRechargeFragment {
            val args = Bundle()
            val fragment = BalanceRechargeFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Message.what value that links the Alipay worker thread's message to its branch in
         * mHandler.
         */
        val SDK_PAY_FLAG = 1
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    /**
     * Called again on every onResume, so the status bar, title padding and navigation bar colour
     * are reapplied whenever the screen returns to the foreground.
     */
    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentBalanceRechargeBinding.inflate(inflater, container, false)
        // The toolbar sits inside the included title layout, so its separate binding is built from
        // that view and used later by initTitle.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are set up only while the fragment is attached to a context; otherwise
        // initTitle, initView and initClick are all skipped.
        if (context == null) {
            return
        }
        initTitle()
        initView()
        initClick()
    }


    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "余额充值"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Going back happens only when clickControl returns true for the back icon.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        mRechargePriceAdapter = RechargePriceAdapter(requireContext())
        mViewBinding?.rvRechargePrice?.layoutManager = GridLayoutManager(context, 4)
        mViewBinding?.rvRechargePrice?.adapter = mRechargePriceAdapter
        // Fills the amount field with the first entry of recharge_nums before any tap, with a
        // trailing "元" removed, so the field starts with a value.
        mViewBinding?.etOtherMoney?.setText(
            resources.getStringArray(R.array.recharge_nums).asList()[0].toString().removeSuffix("元")
        )
        mRechargePriceAdapter?.setNewList(resources.getStringArray(R.array.recharge_nums).asList())
        mRechargePriceAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Tapping a preset marks it selected and copies its text, minus "元", into the
                // field. A later manual edit overrides the preset.
                mRechargePriceAdapter?.setSelectIndex(position)
                mViewBinding?.etOtherMoney?.setText(
                    adapter?.getListData()?.get(position).toString().removeSuffix("元")
                )
            }
        })

        //支付方式
        val mPaymentMethodAdapter = PaymentMethodAdapter(requireContext())
        mViewBinding?.rvPaymentMethod?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding?.rvPaymentMethod?.adapter = mPaymentMethodAdapter
        val payment: Array<String> = resources.getStringArray(R.array.payment_method)
        mPaymentMethodAdapter.setNewList(payment.asList())
        mPaymentMethodAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                mPaymentMethodAdapter.setSelectIndex(position)
                // Position 0 maps to 10 (Alipay) and any other position to 20 (WeChat), matching
                // the codes described on payType.
                payType = if (position == 0) {
                    10
                } else {
                    20
                }
            }

        })


    }

    private fun initClick() {

        mViewBinding?.tvUpdateRecharge?.setOnClickListener {
            // An empty amount field stops the flow with a toast before any order is built.
            if (TextUtils.isEmpty(mViewBinding?.etOtherMoney?.text.toString())) {
                ToastHelper.showCenter("请输入正确的金额")
                return@setOnClickListener
            }
            // 获取金额
            val money: Int = if (mViewBinding?.etOtherMoney?.text.toString() == "0.0") {
                // The chosen preset's money
                mRechargePriceAdapter?.getSelectMoney()!!
            } else if (mViewBinding?.etOtherMoney?.text.toString().startsWith("0")) {
                // "0.0" is tested first, so it falls back to the selected preset. Any other text
                // starting with "0", such as "05", is rejected here.
                ToastHelper.showCenter("请输入正确的金额")
                return@setOnClickListener
            } else {
                mViewBinding?.etOtherMoney?.text.toString().toInt()
            }

            // The amount is checked before the payment method, so an empty field gives its toast
            // even when no method is chosen.
            if (payType == 0) {
                ToastHelper.showCenter("请选择支付方式")
                return@setOnClickListener
            }
            // The loading indicator and order request run only when clickControl allows the click.
            if (clickControl(mViewBinding?.tvUpdateRecharge)) {
                showLoading()
                val buyNoSpecList: MutableList<CreatOrderBean.BuyNoSpecListBean> = ArrayList()
                val buyNoSpecListBean = CreatOrderBean.BuyNoSpecListBean()
                buyNoSpecListBean.id = 0
                // The amount is multiplied by 100 before it is sent as num, for example 50 becomes
                // 5000. The single list entry always uses id 0.
                buyNoSpecListBean.num = money.times(100)
                buyNoSpecList.add(buyNoSpecListBean)
                mPresenter?.creatOrder(payType, bizType, buyNoSpecList)
            }
        }
    }

    override fun creatOrderSuc(orderInfo: CreatOrderModel, payType: Int) {
        // When the order needs no payment, the loading indicator is closed and the success popup
        // is shown directly. Otherwise the presenter continues with createPay, passing the order
        // number and the same payType.
        if (orderInfo.isNeedPay()) {
            mPresenter?.createPay(orderInfo.orderNo, payType)
        } else {
            closeLoading()
            surePopup()
        }

    }

    override fun createPaySuc(payInfo: PayInfoModel, payType: Int) {
        // 支付方式 10 支付宝充值 20 微信支付充值
        if (payType == 20) {
            // Without WeChat installed, a toast is shown and no request is sent.
            if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
                ToastHelper.showToast(getString(cn.zenrito.views.R.string.wx_avilible))
                return
            }
            val req = PayReq()
            // App id, partner id and signature all come from BuildConfig.Third_Map. Only the
            // prepay id comes from the server response.
            val WECHATAPP_ID = BuildConfig.Third_Map["WECHAT_APP_ID"]
            val PartnerId = BuildConfig.Third_Map["WECHAT_App_partnerId"]

            val sign = BuildConfig.Third_Map["WECHAT_App_sign"]
            req.appId = WECHATAPP_ID//APPID
            req.prepayId = payInfo.resp //预支付交易会话ID
            req.partnerId = PartnerId
            req.packageValue = "Sign=WXPay"
            req.nonceStr = "1101000000140429eb40476f8896f4c9"
            // The timestamp is produced locally from the current time in milliseconds.
            req.timeStamp = System.currentTimeMillis().toString()
            req.sign = sign
            // WeChat's payment result is not handled in this fragment; this branch ends once the
            // request is sent.
            val api = WXAPIFactory.createWXAPI(context, WECHATAPP_ID, false)
            api.sendReq(req)
        } else {
            // PayTask.payV2 blocks, so it runs on a new thread and must not run on the main
            // thread.
            val payRunnable = Runnable {
                val orderText = payInfo.resp
                val alipay = PayTask(_mActivity)
                val result = alipay.payV2(orderText, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                // The result map is passed back to the main thread through mHandler, because
                // surePopup and the toasts change the UI.
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    /**
     * Bound to the main Looper, so handleMessage runs on the UI thread no matter which thread sent
     * the message.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj is the map returned by payV2. Only the resultStatus field is
                    // checked.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        surePopup()
                    } else {
                        ToastHelper.showCenter("支付失败")
                    }
                }
            }
        }
    }

    fun surePopup() {
        // Builds the popup only on the first call. On later calls it returns early if the popup is
        // already showing, so it is never shown twice.
        if (mSurePop == null) {
            mSurePop = SurePop(this)
            mSurePop?.setShowAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
            )?.setDismissAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss())
            mSurePop?.setPopupGravity(Gravity.CENTER)
            mSurePop?.setSubTitle("购买成功")
            mSurePop?.setSureText("确定")
            mSurePop?.goneCancel()
            mSurePop?.goneClose()
            mSurePop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
                // Confirming sets RESULT_OK with an empty bundle as the fragment result, posts
                // event 407 on the bus, and then leaves the screen.
                override fun onSure() {
                    val bundle = Bundle()
                    setFragmentResult(Activity.RESULT_OK, bundle)
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(407, null))
                    _mActivity.onBackPressed()
                }
            })
        } else if (mSurePop?.isShowing!!) {
            return
        }
        // The background alignment settings are applied every time the popup is shown, including
        // when the existing instance is reused.
        mSurePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }
}
