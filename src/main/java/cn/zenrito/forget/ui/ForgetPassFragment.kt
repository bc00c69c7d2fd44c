/*
 * Shows the first forgot-password step: a toolbar with a back arrow and a title, plus a next
 * button that pushes InputPassworldFragment with the argument 1. Views are inflated in
 * onCreateView. Then onActivityCreated styles the bars, fills the toolbar and wires the clicks, in
 * that order. The presenter holds no logic.
 */
package cn.zenrito.forget.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.forget.presenter.ForgetPassPresenter
import cn.zenrito.forget.presenter.contract.ForgetPassContract
import cn.zenrito.login.R
import cn.zenrito.login.databinding.FragmentForgetPassBinding
import cn.zenrito.register.ui.InputPassworldFragment

import com.gyf.immersionbar.ImmersionBar

class ForgetPassFragment : BasePresentFragment<ForgetPassContract.View, ForgetPassPresenter>(), ForgetPassContract.View {

    /**
     * Bound to the toolbar inside the inflated viewTitle, so it wraps those views rather than
     * inflating new ones.
     */
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentForgetPassBinding? = null

    companion object {
        fun newInstance(): ForgetPassFragment {
            val args = Bundle()
            val fragment = ForgetPassFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplies the presenter, built with this fragment as its view.
     */
    override fun initPresenter(): ForgetPassPresenter? {
        return ForgetPassPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.cl_ffffff)
                .keyboardEnable(keyboardEnable())
                .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentForgetPassBinding.inflate(inflater, container, false)
        // Requires the layout's viewTitle to contain a toolbar; the non-null assertion throws
        // during inflation if it is missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops when no context is attached, leaving the toolbar empty and both buttons without
        // listeners.
        if (context == null)return
        initImmersionBar()
        initView()
        initClick()
    }

    private fun initView() {
        // The back arrow is made visible here because initClick below gives it the back action.
        mToobarViewBinding?.imvToolbarLift?.let {
            it.visibility = View.VISIBLE
        }
        mToobarViewBinding?.tvToolbarTitle?.let {
            it.text = getString(R.string.forget_pass_title)
        }
    }

    private fun initClick() {

        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                // Delegates to the host activity's back press rather than popping the fragment
                // directly.
                _mActivity.onBackPressed()
            }
        }

        mViewBinding?.tvRegisterNext?.setOnClickListener{
            if (clickControl(mViewBinding?.tvRegisterNext)) {
                // Pushes the password-input fragment on top of this one, passing 1 as its only
                // argument.
                start(InputPassworldFragment.newInstance(1))
            }
        }
    }
}
