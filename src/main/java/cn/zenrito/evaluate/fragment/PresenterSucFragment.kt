/*
 * Shows a success screen whose only action routes to the evaluation center. The binding is
 * inflated in onCreateView. The bar styling and click wiring run afterwards in onActivityCreated,
 * once the views exist.
 */
package cn.zenrito.evaluate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BaseFragment
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentPresenterSucBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

class PresenterSucFragment : BaseFragment(){

    /**
     * Set in onCreateView; every use is a safe call, so calls made before inflation do nothing.
     */
    private var mViewBinding : FragmentPresenterSucBinding ?= null

    companion object {
        fun newInstance(): PresenterSucFragment {
            // The arguments bundle is empty; the fragment reads no input.
            val args = Bundle()
            val fragment = PresenterSucFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initImmersionBar() {
        // Passing immBar to titleBar lets ImmersionBar offset that view by the status bar height;
        // statusBarDarkFont(true) draws dark status icons.
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_fafafa)
                .navigationBarColor(R.color.cl_fafafa)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable())
                .init()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentPresenterSucBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early when no context is attached, leaving the bars unstyled and the link
        // without a listener.
        if (context == null)return
        initImmersionBar()
        initView()
    }

    private fun initView() {

        mViewBinding?.tvMyPresenter?.setOnClickListener {
            // Navigates only when clickControl accepts this tap on the same view.
            if (clickControl(mViewBinding?.tvMyPresenter)) {
                ARouter.getInstance().build("/evaluation/center").navigation()
            }
        }
    }

}
