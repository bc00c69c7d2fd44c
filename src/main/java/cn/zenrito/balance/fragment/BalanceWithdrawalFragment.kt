/*
 * Lets the user withdraw whole yuan from the balance given to newInstance, to Alipay or WeChat.
 * onActivityCreated reads the balance, registers a bus receiver and wires the list and the submit
 * button. A valid submit stores money and starts the chosen app's authorization. The WeChat code
 * comes back on the bus through BusReceive, and the Alipay result comes back through mHandler on
 * the main thread. Either one goes to the presenter, whose success callback calls toDetail with
 * cashType, money, the nickname and the account id. cashType and money must be set before the auth
 * starts, because toDetail reads them later.
 */
package cn.zenrito.balance.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.BaseApplication
import cn.zenrito.balance.adapter.PaymentMethodAdapter
import cn.zenrito.balance.presenter.BalanceWithdrawalPresenter
import cn.zenrito.balance.presenter.contract.BalanceWithdrawalContract
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.BuildConfig
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentBalanceWithdrawalBinding
import cn.zenrito.wallet.bean.AliUserInfo
import cn.zenrito.wallet.bean.WxInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.AuthTask
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 *  余额提现: the amount (whole yuan, at most the balance) and the account it goes to. The Alipay or
 *  WeChat account is linked through its app's auth code, which the server turns into the account
 *  (getAliUserINfo / getWxUserInfo); the detail page then shows the fee and sends the withdrawal.
 */
class BalanceWithdrawalFragment :
    BasePresentFragment<BalanceWithdrawalContract.View, BalanceWithdrawalPresenter>(),
    BalanceWithdrawalContract.View {

    /**
     * Both bindings are set in onCreateView; mToobarViewBinding wraps the toolbar view of the
     * included title layout.
     */
    private var mViewBinding: FragmentBalanceWithdrawalBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView.
     */
    private var mBusReceive: BusReceive? = null

    /*** 可提现余额（元）*/
    private var surplus = 0.0

    /*** 提现金额（元）*/
    private var money = 0

    /*** 提现方式 0:未选择 10:支付宝 20:微信*/
    var cashType = 0

    override fun initPresenter(): BalanceWithdrawalPresenter = BalanceWithdrawalPresenter(this)

    companion object {
        /** The bus code of a WeChat auth code for a withdrawal account (obj: the code), as WXEntryActivity posts it. */
        const val WX_WITHDRAWAL_AUTH_CODE = 408

        /** The state of the WeChat auth request, which WXEntryActivity tells from a login by. */
        const val WX_WITHDRAWAL_STATE = "withdrawal"

        // Marks the Alipay result message; mHandler ignores a message with any other what.
        private const val SDK_AUTH_FLAG = 2

        // The balance travels in the arguments and is read back in onActivityCreated, which falls
        // back to 0.0 when it is absent.
        fun newInstance(surplus: Double): BalanceWithdrawalFragment {
            val args = Bundle()
            args.putDouble("surplus", surplus)
            val fragment = BalanceWithdrawalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The bar style is applied again on every resume, not only once.
     */
    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBalanceWithdrawalBinding.inflate(inflater, container, false)
        // bind takes the root of the included toolbar; the !! throws if viewTitle is null, and
        // bind throws NullPointerException naming the first absent child id.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context nothing is set up, bus registration included, so onDestroyView then
        // finds no receiver to unregister.
        context ?: return
        surplus = arguments?.getDouble("surplus", 0.0) ?: 0.0
        mBusReceive = BusReceive(this)
        BusProvider.newInstance().register(mBusReceive!!)
        initTitle()
        initView()
        initClick()
    }

    override fun onDestroyView() {
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        super.onDestroyView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "余额提现"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        // The balance shows with two decimals, e.g. 12.5 becomes ￥12.50.
        mViewBinding?.etMoney?.hint = "可提现余额 ￥${String.format("%.2f", surplus)}"
        //提现方式
        val mPaymentMethodAdapter = PaymentMethodAdapter(requireContext())
        mViewBinding?.rvPaymentMethod?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding?.rvPaymentMethod?.adapter = mPaymentMethodAdapter
        mPaymentMethodAdapter.setNewList(resources.getStringArray(R.array.payment_method).asList())
        mPaymentMethodAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // cashType stays 0 until a row is tapped, and submit rejects 0.
                mPaymentMethodAdapter.setSelectIndex(position)
                // As in the recharge page: row 0 is Alipay (10), the other WeChat (20).
                cashType = if (position == 0) 10 else 20
            }
        })
    }

    private fun initClick() {
        mViewBinding?.tvSubmit?.setOnClickListener {
            // The checks run in this order and stop at the first failure; money is stored only
            // once all of them pass.
            val text = mViewBinding?.etMoney?.text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                ToastHelper.showCenter("请输入提现金额")
                return@setOnClickListener
            }
            // Only whole numbers count: "12.5" or "abc" give null and the 请输入正确的金额 toast, and so
            // do 0 and negative numbers.
            val amount = text.toIntOrNull()
            if (amount == null || amount <= 0) {
                ToastHelper.showCenter("请输入正确的金额")
                return@setOnClickListener
            }
            // The Int is compared with the Double balance, so with surplus 100.5 an amount of 100
            // passes and 101 fails.
            if (amount > surplus) {
                ToastHelper.showCenter("提现金额不能超过可提现余额")
                return@setOnClickListener
            }
            if (cashType == 0) {
                ToastHelper.showCenter("请选择提现方式")
                return@setOnClickListener
            }
            // money is stored only when clickControl passes, right before the auth starts.
            if (clickControl(mViewBinding?.tvSubmit)) {
                money = amount
                // 20 goes to WeChat; 10 is the only other value cashType can hold here, and it
                // goes to Alipay.
                if (cashType == 20) wxAuth() else aliAuth()
            }
        }
    }

    /**
     * Asks WeChat for an auth code; WeChat answers WXEntryActivity, which posts it on the bus.
     */
    private fun wxAuth() {
        // Stops with a toast when WeChat is not installed, before any request is built.
        if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
            ToastHelper.showToast(getString(cn.zenrito.views.R.string.wx_avilible))
            return
        }
        // The app id comes from BuildConfig.Third_Map, which reads it from a system property.
        val api = WXAPIFactory.createWXAPI(context, BuildConfig.Third_Map["WECHAT_APP_ID"], false)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = WX_WITHDRAWAL_STATE
        })
    }

    /**
     * Asks Alipay for an auth code (AuthTask blocks, so it runs on a worker thread).
     */
    private fun aliAuth() {
        // Alipay counts as installed only if its package is among the installed packages the
        // package manager lists.
        val installed = BaseApplication.context.packageManager.getInstalledPackages(0)
            .any { it.packageName == "com.eg.android.AlipayGphone" }
        if (!installed) {
            ToastHelper.showToast("您还没有安装支付宝客户端")
            return
        }
        // A missing ALIPAY_AUTH_INFO key gives an empty string instead of null.
        val authInfo = BuildConfig.Third_Map["ALIPAY_AUTH_INFO"] ?: ""
        Thread {
            val result = AuthTask(_mActivity).authV2(authInfo, true)
            // The result map goes to mHandler as msg.obj, so the worker thread itself touches no
            // views.
            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }.start()
    }

    /**
     * Bound to the main looper, so showLoading and the presenter call run on the UI thread even
     * though the message comes from the auth thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != SDK_AUTH_FLAG) return
            // The cast expects the map that authV2 returns, as aliAuth posts it.
            val result = msg.obj as Map<*, *>
            // result: "success=true&auth_code=…&result_code=200&user_id=…"
            val fields = result["result"]?.toString().orEmpty().split("&")
                .mapNotNull { it.split("=", limit = 2).takeIf { kv -> kv.size == 2 } }
                .associate { it[0] to it[1] }
            // Each piece is split at its first '=' only, so a value may contain '='; pieces
            // without '=' are dropped. E.g. "success=true&auth_code=A1&result_code=200&user_id=U1"
            // gives auth_code A1 and user_id U1.
            val authCode = fields["auth_code"]
            // user_id is preferred; alipay_open_id is used only when user_id is absent.
            val userId = fields["user_id"] ?: fields["alipay_open_id"]
            // All four conditions must hold: resultStatus "9000", result_code "200", and both ids
            // present. Anything else shows 授权失败.
            if (TextUtils.equals(result["resultStatus"]?.toString(), "9000") && fields["result_code"] == "200"
                && authCode != null && userId != null) {
                showLoading()
                // userId is passed along so that getAliUserINfoSuc can give it to toDetail as the
                // openId.
                mPresenter?.getAliUserINfo(authCode, userId)
            } else {
                ToastHelper.showCenter("授权失败")
            }
        }
    }

    /**
     * Called by BusReceive on the main thread with the code WeChat returned.
     */
    private fun wxAuthCode(code: String) {
        showLoading()
        mPresenter?.getWxUserInfo(code)
    }

    /**
     * type is cashType (10 or 20), and money is the whole-yuan amount. openId is the Alipay user
     * id or the WeChat openid.
     */
    private fun toDetail(nikeName: String?, openId: String?) {
        ARouter.getInstance().build("/balance/recharge/detail")
            .withInt("type", cashType)
            .withInt("money", money)
            .withString("nikeName", nikeName)
            .withString("openId", openId)
            .navigation()
    }

    override fun getAliUserINfoSuc(user: AliUserInfo, userId: String) {
        toDetail(user.nickName, userId)
    }

    override fun getWxUserInfoSuc(wxInfoBean: WxInfoBean) {
        toDetail(wxInfoBean.nickname, wxInfoBean.openid)
    }

    /**
     * The withdrawal itself is sent by the detail page.
     */
    override fun balanceWithdrawalSuc() {

    }

    private class BusReceive(fragment: BalanceWithdrawalFragment) : Subscribeable.Receive() {
        /**
         * Held weakly, so the bus registration does not keep the fragment reachable; once the
         * fragment is collected, events are dropped.
         */
        private val mFragment: WeakReference<BalanceWithdrawalFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            val fragment = mFragment.get() ?: return
            // Only events with arg1 408 and a non-null obj are taken; the code is obj's toString.
            if (msg != null && msg.arg1 == WX_WITHDRAWAL_AUTH_CODE && msg.obj != null) {
                fragment.wxAuthCode(msg.obj.toString())
            }
        }
    }
}
