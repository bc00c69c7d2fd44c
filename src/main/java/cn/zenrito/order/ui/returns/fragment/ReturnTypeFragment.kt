/*
 * Lets the user choose between a refund and an exchange for one order. newInstance stores the
 * order number and finish date in the arguments. onActivityCreated reads them back, shows a
 * deadline built from the finish date on both options and wires the two rows. Tapping a row opens
 * a bottom reason-picker popup, which is created once and reused. The chosen reason, the order
 * number and the row's type code are then passed to ChoiceGoodsFragment, which is started as the
 * next screen.
 */
package cn.zenrito.order.ui.returns.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BaseFragment
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentReturnTypeBinding
import cn.zenrito.views.popwindow.ReasonListChoicePop

import com.gyf.immersionbar.ImmersionBar

class ReturnTypeFragment : BaseFragment() {

    private var mViewBinding: FragmentReturnTypeBinding? = null

    private var orderNo: String? = null
    private var finishDate: String? = null
    /**
     * Created on the first tap and kept afterwards, so later taps reuse the same popup instance.
     */
    private var mReasonListChoicePop: ReasonListChoicePop? = null

    companion object {
        fun newInstance(orderNo: String, finishDate: String): ReturnTypeFragment {
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putString("finishDate", finishDate)
            val fragment = ReturnTypeFragment()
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
        mViewBinding = FragmentReturnTypeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context ?: return
        arguments ?: return
        orderNo = arguments?.getString("orderNo")
        finishDate = arguments?.getString("finishDate")
        initImmersionBar()
        initTitle()
        // DateUtils derives one deadline string from finishDate and 7, and it appears under both
        // options. A missing finishDate is passed on as null.
        val fellTo = "${DateUtils.specifyDateFetureDate(finishDate, 7)}前可申请"
        mViewBinding?.tvReturnFellTo?.text = fellTo
        mViewBinding?.tvExchangeFellTo?.text = fellTo
        setOnClick()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "申请退款/换货"
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener(){
            // Uses onBackPressed, so only this screen is left, whereas the success screen finishes
            // the whole activity.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }


    private fun setOnClick() {
        mViewBinding?.llReturnGoods?.setOnClickListener(){
            if (clickControl(mViewBinding?.llReturnGoods)) {
                // 10 selects refund and 20 selects exchange. ReturnOrderSucFragment treats 10 as
                // refund and everything else as exchange.
                showCancleOrderPop(10)
            }
        }
        mViewBinding?.llExchangeGoods?.setOnClickListener(){
            if (clickControl(mViewBinding?.llExchangeGoods)) {
                showCancleOrderPop(20)
            }
        }
    }

    private fun showCancleOrderPop(type: Int) {
        if (mReasonListChoicePop == null) {
            mReasonListChoicePop = ReasonListChoicePop(this)
            mReasonListChoicePop?.setPopupGravity(Gravity.BOTTOM)
        } else {
            // If the popup is already visible, the method returns, so a second tap neither
            // re-shows it nor swaps its listener.
            if (mReasonListChoicePop!!.isShowing) return
        }
        // The listener is replaced on every show. This way the callback captures the type of the
        // row tapped most recently, not the one from the popup's first use.
        mReasonListChoicePop?.initListener(object:ReasonListChoicePop.OnCommentListener{
            override fun cancelComment(reason: String) {
                // orderNo!! throws if the fragment was created without an orderNo argument. The
                // reason string is forwarded as the popup gives it.
                start(ChoiceGoodsFragment.newInstance(orderNo!!,reason,type))
            }
        })
        // Aligns the popup and its background to the bottom of the screen with blur turned off,
        // then shows it.
        mReasonListChoicePop
            ?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.BOTTOM)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }
}
