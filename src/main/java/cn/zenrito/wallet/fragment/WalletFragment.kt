/*
 * Shows the wallet balance and points, and routes to the balance detail, recharge and withdrawal
 * pages. onCreateView inflates the binding and binds the toolbar inside it. onActivityCreated then
 * wires the listeners. Each onResume restyles the status bar and asks the presenter for wallet
 * info. The presenter answers through getMyWalletInfoSuc, which fills the text views that the
 * withdrawal button later reads.
 */
package cn.zenrito.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentWalletBinding
import cn.zenrito.wallet.bean.WalletInfoBean
import cn.zenrito.wallet.presenter.WalletContract
import cn.zenrito.wallet.presenter.WalletPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

/**
 * 钱包
 */
class WalletFragment : BasePresentFragment<WalletContract.View, WalletPresenter>(), WalletContract.View {
    /**
     * Binding for the toolbar inside the fragment layout; it stays null until onCreateView runs.
     */
    private var mToobarViewBinding: CommonToolbarBinding? = null


    override fun initPresenter(): WalletPresenter {
        return WalletPresenter(this)
    }

    override fun initImmersionBar() {
        // Uses the binding's immBar as the title bar, so the binding must be inflated first;
        // before that, null is passed.
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_ffffff).navigationBarColor(R.color.cl_ffffff).statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    private var mViewBinding: FragmentWalletBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentWalletBinding.inflate(inflater, container, false)

        // The assertion holds because the binding was assigned on the line above.
        val frameLayout: FrameLayout = mViewBinding!!.viewTitle.toolbar


        mToobarViewBinding = CommonToolbarBinding.bind(frameLayout)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }
    override fun onResume() {
        super.onResume()
        initImmersionBar()
        // This runs on every resume, so the figures are fetched again each time the screen returns
        // to the front.
        initData()
    }

    private fun initView() {

        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "钱包"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // The back press goes to the host activity only when clickControl returns true for the
            // toolbar icon.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }


        mViewBinding?.tvBalanceDetail?.setOnClickListener {
            ARouter.getInstance().build("/balance/detail").navigation()
        }
        // 充值 opens the recharge page, 提现 the withdrawal page.
        mViewBinding?.tvRecharge?.setOnClickListener {
            ARouter.getInstance().build("/balance/recharge").navigation()
        }
        mViewBinding?.tvWithdrawal?.setOnClickListener {
            // The amount comes from the balance text view, not from the bean, so it is whatever
            // getMyWalletInfoSuc last displayed.
            val toDouble = mViewBinding?.tvBalance?.text.toString().toDouble()
            ARouter.getInstance().build("/balance/withdrawal").withDouble("amount", toDouble).navigation()
        }


    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
    }

    private fun initData() {
        mPresenter?.getMyWalletInfo()

    }

    override fun getMyWalletInfoSuc(walletInfoBean: WalletInfoBean) {
        // Balance and points use the same formatter with 2 and false, and the withdrawal button
        // later parses this balance text.
        mViewBinding?.tvBalance?.text = NumberUtils.priceToKeepZerosStandard(walletInfoBean.amount, 2, false)
        mViewBinding?.tvPoints?.text = NumberUtils.priceToKeepZerosStandard(walletInfoBean.points, 2, false)

    }

    companion object {

        /**
         * 创建fragment钱包Fragment.
         *
         * @return the WalletFragment
         */
        fun newInstance(): WalletFragment {
            // An empty bundle is still attached, so the fragment's arguments are non-null.
            val args = Bundle()
            val fragment = WalletFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
