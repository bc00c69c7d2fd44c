/*
 * Shows a withdrawal confirmation screen built from the arguments given to newInstance, and
 * submits the withdrawal through BalanceWithdrawalPresenter. newInstance packs the type, account
 * name, ids and amount into a Bundle. onActivityCreated reads them back into fields, then fills
 * the toolbar, the amount views and the payout channel views, and sets up the submit click. The
 * click passes the amount times 100, the type and one account id to the presenter, whose success
 * callback shows a toast and closes the host activity.
 */
package cn.zenrito.balance.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.balance.presenter.BalanceWithdrawalPresenter
import cn.zenrito.balance.presenter.contract.BalanceWithdrawalContract
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentBalanceWithdrawalDetailBinding
import cn.zenrito.wallet.bean.AliUserInfo
import cn.zenrito.wallet.bean.WxInfoBean

import com.gyf.immersionbar.ImmersionBar

class BalanceWithdrawalDetailFragment :
    BasePresentFragment<BalanceWithdrawalContract.View, BalanceWithdrawalPresenter>(),
    BalanceWithdrawalContract.View {

    /**
     * Bound to the toolbar inside the inflated layout's viewTitle, so it shares its views with
     * mViewBinding.
     */
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentBalanceWithdrawalDetailBinding? = null
    
    private var userId: String? = null //用户id
    /**
     * A value of 20 selects the WeChat path both on screen and on submit; null or any other value
     * selects Alipay.
     */
    private var type: Int? = null
    private var money: Int? = null
    private var nikeName: String? = null
    private var openId: String? = null

    override fun initPresenter(): BalanceWithdrawalPresenter =
        BalanceWithdrawalPresenter(this)

    companion object {
        fun newInstance(
            type: Int?,
            nikeName: String?,
            openId: String?,
            userId: String?,
            money: Int?
        ): BalanceWithdrawalDetailFragment {
            val args = Bundle()
            // Both type and money are force-unwrapped, so a null for either throws before the
            // fragment is created; the other three values may be null.
            args.putInt("type", type!!)
            args.putString("nikeName", nikeName)
            args.putString("openId", openId)
            args.putString("userId", userId)
            args.putInt("money", money!!)
            val fragment = BalanceWithdrawalDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so the immersion bar settings are applied again
        // each time the fragment returns to the foreground.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding =
            FragmentBalanceWithdrawalDetailBinding.inflate(inflater, container, false)
        // Force-unwraps the toolbar, so the layout must contain viewTitle with a toolbar or this
        // line throws.
        mToobarViewBinding =
            CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context or no arguments, the method returns before any view is filled or any
        // listener is set, which leaves the screen blank and its buttons inactive.
        context ?: return
        arguments ?: return
        // Bundle.getInt gives 0 for an absent key, so type and money are non-null from here on.
        type = arguments?.getInt("type")
        money = arguments?.getInt("money")
        nikeName = arguments?.getString("nikeName")
        openId = arguments?.getString("openId")
        userId = arguments?.getString("userId")
        initTitle()
        initView()
        initClick()
    }

    private fun initTitle() {
        //显示返回按钮
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        //标题
        mToobarViewBinding?.tvToolbarTitle?.text = "提取额度"
        //返回
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // clickControl gates the tap; the screen navigates back only when it returns true.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        // The total is money minus half of money, computed as a Double: money 10 shows "￥5.0", and
        // the fee line shows "￥5.0" as well.
        mViewBinding?.tvTotalMoney?.text = "￥${money?.let { it - 0.5 * it }}"
        mViewBinding?.tvRateMoney?.text = "本次提现手续费：￥${money?.times(0.5)}"

        mViewBinding?.tvPayAccount?.text = nikeName

        if (type == null || type != 20) {
            mViewBinding?.ivPayType?.setImageResource(R.drawable.ic_order_alipay)
            mViewBinding?.tvPayType?.text = "支付宝"
        } else {
            mViewBinding?.ivPayType?.setImageResource(R.drawable.ic_order_wechat)
            mViewBinding?.tvPayType?.text = "微信支付"
        }
    }

    private fun initClick() {
        mViewBinding?.tvSubmit?.setOnClickListener {
            if (clickControl(mViewBinding?.tvSubmit)) {
                // Multiplies the full amount by 100, so 10 becomes 1000; the amount is not reduced
                // by the fee shown in initView.
                val mMoneyFen = money?.times(100)
                // The third argument uses the same rule as initView: openId for type 20, userId
                // otherwise.
                mPresenter?.balanceWithdrawal(
                    mMoneyFen!!,
                    type,
                    if (type == null || type != 20) userId else openId
                )
            }
        }
    }

    override fun getWxUserInfoSuc(wxInfoBean: WxInfoBean) {

    }

    override fun getAliUserINfoSuc(user: AliUserInfo, userId: String) {

    }

    override fun balanceWithdrawalSuc() {
        // Finishes the host activity instead of popping this fragment, so the whole withdrawal
        // flow closes after a success.
        ToastHelper.showToast("提现申请提交成功，请等待后台审核打款")
        activity?.finish()
    }
}
