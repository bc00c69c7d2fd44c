/*
 * Shows the confirmation screen after a return request. The type code given to newInstance is
 * stored in the arguments bundle and read back in onActivityCreated, after onCreateView has
 * inflated the binding. That code then sets both the toolbar title and the status message: type 10
 * gets the refund wording, and any other value gets the exchange wording, including the default 0
 * when the key is missing.
 */
package cn.zenrito.order.ui.returns.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BaseFragment
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentReturnOrderSucBinding

import com.gyf.immersionbar.ImmersionBar

class ReturnOrderSucFragment :BaseFragment(){

    /**
     * Set in onCreateView. Every access uses ?., so a call made before inflation is simply
     * skipped.
     */
    private var mViewBinding: FragmentReturnOrderSucBinding? = null

    private var type: Int? = null

    companion object{
        fun newInstance(type:Int): ReturnOrderSucFragment {
            val bundle = Bundle()
            bundle.putInt("type",type)
            val fragment = ReturnOrderSucFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentReturnOrderSucBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context or no arguments, the method returns early and the title, bars and
        // message are never set.
        context ?: return
        arguments ?: return
        type = arguments?.getInt("type",0)
        // Runs only after the type is read, because initTitle and initView branch on it.
        initImmersionBar()
        initTitle()
        initView()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = if (type == 10) "申请退款" else "申请换货"
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener(){
            // clickControl gates the tap. When it passes, the whole hosting activity is finished
            // instead of going back to the previous screen.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) _mActivity?.finish()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        mViewBinding?.tvReturnDes?.text = if (type == 10) "您的退款已申请成功" else "您的换货已申请成功"
    }


}
