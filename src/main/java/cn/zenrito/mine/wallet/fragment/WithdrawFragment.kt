/*
 * Shows a withdrawal screen: a toolbar with a back button and a title, and a vertical list of
 * payment methods taken from the payment_method string array resource. onCreateView builds the
 * bindings and onActivityCreated fills in the title and list. onResume applies the immersion bar
 * again on every return. The presenter is created with this fragment as its WithdrawView.
 */
package cn.zenrito.mine.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentWithdrawBinding
import cn.zenrito.mine.wallet.adapter.PaymentMethodAdapter
import cn.zenrito.mine.wallet.presenter.WalletPresenter
import cn.zenrito.mine.wallet.presenter.contract.WalletContract

import com.gyf.immersionbar.ImmersionBar

@Deprecated("废弃内容")
class WithdrawFragment : BasePresentFragment<BaseContract.BaseView, WalletPresenter>(),
    WalletContract.WithdrawView {
    /**
     * Null until onCreateView runs. Later access uses ?., so a call made before that does nothing.
     */
    private var mViewBinding: FragmentWithdrawBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    override fun initPresenter(): WalletPresenter {
        return WalletPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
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
        mViewBinding = FragmentWithdrawBinding.inflate(inflater, container, false)
        // The !! throws if the included title view has no toolbar.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context, both title and list setup are skipped. Unlike the wallet screen, no key
        // listener is added here.
        if (context == null) return
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "余额提现"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // The back press only happens when clickControl returns true for this view.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        // initView is only called after the context null check in onActivityCreated, so the !! is
        // reached only once that check has passed.
        val adapter = PaymentMethodAdapter(context!!)
        mViewBinding?.rvPaymentMethod?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBinding?.rvPaymentMethod?.adapter = adapter
        // The array entries keep their resource order in the List handed to the adapter. The list
        // is rebuilt each time onActivityCreated runs.
        val payment = resources.getStringArray(R.array.payment_method).asList()
        adapter.setNewList(payment)
    }

    companion object {
        fun newInstance(): WithdrawFragment {
            // The arguments are empty, and this class reads none.
            val args = Bundle()
            val fragment = WithdrawFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
