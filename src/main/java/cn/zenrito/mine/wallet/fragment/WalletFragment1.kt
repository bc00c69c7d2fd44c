/*
 * Shows a wallet screen with a back button in its toolbar and three text views that open the
 * balance details, recharge and withdraw fragments. onCreateView creates the view binding and
 * takes the toolbar binding from the included title view. onActivityCreated then sets the title
 * and click handlers. onResume applies the immersion bar settings to that same binding again.
 */
package cn.zenrito.mine.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentWallet1Binding
import cn.zenrito.mine.wallet.presenter.WalletPresenter
import cn.zenrito.mine.wallet.presenter.contract.WalletContract

import com.gyf.immersionbar.ImmersionBar

@Deprecated("废弃内容")
class WalletFragment1 : BasePresentFragment<BaseContract.BaseView, WalletPresenter>(),
    WalletContract.View {
    /**
     * Set in onCreateView and null before that. Every use goes through ?., so a call made earlier
     * does nothing.
     */
    private var mViewBinding: FragmentWallet1Binding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * The base class calls this to get the presenter. The fragment passes itself as the
     * WalletContract.View.
     */
    override fun initPresenter(): WalletPresenter {
        return WalletPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the bar settings are applied again
        // each time the fragment returns to the front.
        initImmersionBar()
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        // Offsets immBar as the title bar, sets a white navigation bar and dark status bar icons,
        // and takes the keyboard flag from the base class.
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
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
        mViewBinding = FragmentWallet1Binding.inflate(inflater, container, false)
        // The toolbar binding wraps the toolbar inside the included viewTitle layout. The !!
        // throws a NullPointerException if that view is missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key listener is added before the context check, so it is registered even when the
        // method returns early below.
        addOnKeyListener()
        // Without a context, the title and click wiring are skipped.
        if (context == null) return
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "钱包"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // The back press only happens when clickControl returns true for this view.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        // Each handler starts its target only if clickControl accepts the click for that same
        // view. Each accepted tap creates a new fragment through newInstance.
        mViewBinding?.tvBalanceDetails?.setOnClickListener {
            if (clickControl(mViewBinding?.tvBalanceDetails)) start(BalanceDetailsFragment.newInstance())
        }
        mViewBinding?.tvRecharge?.setOnClickListener {
            if (clickControl(mViewBinding?.tvRecharge)) {
                start(RechargeFragment.newInstance())
            }
        }
        mViewBinding?.tvWithdraw?.setOnClickListener {
            if (clickControl(mViewBinding?.tvWithdraw)) {
                start(WithdrawFragment.newInstance())
            }
        }
    }

    companion object {
        fun newInstance(): WalletFragment1 {
            // The arguments Bundle stays empty, and nothing in this class reads it.
            val args = Bundle()
            val fragment = WalletFragment1()
            fragment.arguments = args
            return fragment
        }
    }
}
