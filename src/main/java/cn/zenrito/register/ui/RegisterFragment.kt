/*
 * Shows the first registration screen, whose next button opens the password-input fragment in
 * registration mode. onCreateView inflates the layout and binds the shared toolbar inside it.
 * onActivityCreated then sets up the status bar, the title and back button, and both click
 * handlers, in that order. The fragment reads no arguments, and its presenter makes no requests.
 */
package cn.zenrito.register.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.login.R
import cn.zenrito.login.databinding.FragmentRegisterBinding
import cn.zenrito.register.presenter.RegisterPresenter
import cn.zenrito.register.presenter.contract.RegisterContract
import com.gyf.immersionbar.ImmersionBar

class RegisterFragment : BasePresentFragment<RegisterContract.View, RegisterPresenter>(), RegisterContract.View {

    private var mViewBinding: FragmentRegisterBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    companion object {

        fun newInstance(): RegisterFragment {
            // The bundle is empty, but arguments are still set to a non-null bundle.
            val args: Bundle? = Bundle()
            val fragment = RegisterFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initPresenter(): RegisterPresenter = RegisterPresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).navigationBarColor(R.color.cl_ffffff)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentRegisterBinding.inflate(inflater, container, false)
        // The !! throws if the layout has no toolbar under viewTitle, so the view cannot be
        // created without one.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All setup is skipped when the fragment has no context.
        context ?: return
        initImmersionBar()
        initView()
        initClick()
    }

    private fun initView() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = getString(R.string.register_title)
    }

    private fun initClick() {
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity.onBackPressed()
            }
        }
        mViewBinding?.tvRegisterNext?.setOnClickListener {
            if (clickControl(mViewBinding?.tvRegisterNext)) {
                // Source 0 makes the password fragment show the registration title rather than the
                // forgot-password one.
                start(InputPassworldFragment.newInstance(0))
            }
        }
    }
}
