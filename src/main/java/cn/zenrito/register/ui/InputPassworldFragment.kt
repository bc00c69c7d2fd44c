/*
 * Shows the password-input step, titled for registration or for a forgotten password depending on
 * a source number in its arguments. newInstance stores the number in the bundle. onCreateView
 * inflates the layout and binds the shared toolbar inside it. onActivityCreated then reads the
 * number and sets up the status bar, the title and back button, and the back click, in that order.
 * Because onCreateView runs first, the toolbar binding exists before initView and initClick use
 * it.
 */
package cn.zenrito.register.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.login.R
import cn.zenrito.login.databinding.FragmentRegisterPasswordBinding
import cn.zenrito.register.presenter.RegisterPresenter
import cn.zenrito.register.presenter.contract.RegisterContract
import com.gyf.immersionbar.ImmersionBar

class InputPassworldFragment : BasePresentFragment<RegisterContract.View, RegisterPresenter>(), RegisterContract.View {

    /**
     * 0 selects the registration title; any other value selects the forgot-password title.
     */
    private var source: Int = 0
    private var mViewBinding: FragmentRegisterPasswordBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    companion object {

        fun newInstance(source: Int): InputPassworldFragment {
            val args: Bundle? = Bundle()
            args?.putInt("source", source)
            val fragment = InputPassworldFragment()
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
        mViewBinding = FragmentRegisterPasswordBinding.inflate(inflater, container, false)
        // The !! throws if the layout has no toolbar under viewTitle, so the view cannot be
        // created without one.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context ?: return
        // Without arguments this method returns before the bar, title and click are set up, and
        // the source number stays 0.
        arguments ?: return
        source = arguments!!.getInt("source", 0)
        initImmersionBar()
        initView()
        initClick()
    }

    private fun initView() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = getString(if (source == 0) R.string.register_title else R.string.forget_pass_input_title)
    }

    private fun initClick() {
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // The back press happens only when clickControl returns true for the toolbar icon.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity.onBackPressed()
            }
        }
    }
}
