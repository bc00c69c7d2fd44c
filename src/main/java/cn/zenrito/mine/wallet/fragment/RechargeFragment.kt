/*
 * Builds a recharge screen with two lists. One is a four-column grid of amounts from the
 * recharge_nums array, where tapping a cell moves the highlight. The other is a vertical list of
 * payment methods from the payment_method array. Setup follows the same order as the balance
 * details screen: onCreateView inflates the layout and binds the toolbar, then onActivityCreated
 * sets the title and wires both lists. The chosen amount is held only by RechargePriceAdapter's
 * selectIndex.
 */
package cn.zenrito.mine.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentRechargeBinding
import cn.zenrito.mine.wallet.adapter.PaymentMethodAdapter
import cn.zenrito.mine.wallet.adapter.RechargePriceAdapter
import cn.zenrito.mine.wallet.presenter.WalletPresenter
import cn.zenrito.mine.wallet.presenter.contract.WalletContract
import com.gyf.immersionbar.ImmersionBar

/**
 * 充值
 */
@Deprecated(message = "废弃内容")
class RechargeFragment : BasePresentFragment<BaseContract.BaseView, WalletPresenter>(),
    WalletContract.RechargeView {

    private var mViewBinding: FragmentRechargeBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Kept as a field so the item-click listener can reach it. The payment adapter stays local
     * because nothing updates it after setup.
     */
    private var mRechargePriceAdapter: RechargePriceAdapter? = null

    companion object {

        fun newInstance(): RechargeFragment {
            val args = Bundle()
            val fragment = RechargeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): WalletPresenter {
        return WalletPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentRechargeBinding.inflate(inflater, container, false)
        // Both !! throw if the included toolbar view is missing from the layout.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar!!)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips setup when the fragment has no context. Both context!! calls in initView depend on
        // this check.
        if (context == null) return
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "余额充值"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        mRechargePriceAdapter = RechargePriceAdapter(context!!)
        // Four columns, so for example eight amounts lay out as two rows of four.
        mViewBinding?.rvRechargePrice?.layoutManager = GridLayoutManager(context, 4)
        mViewBinding?.rvRechargePrice?.adapter = mRechargePriceAdapter
        // Because selectIndex starts at 0, the first amount is highlighted as soon as the list is
        // shown, before any tap.
        mRechargePriceAdapter?.setNewList(resources.getStringArray(R.array.recharge_nums).asList())
        mRechargePriceAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // position is the tapped cell's index. For example, tapping the third cell passes
                // 2, and the redraw then highlights only that cell.
                mRechargePriceAdapter?.setSelectIndex(position)
            }
        })
        val paymentMethodAdapter = PaymentMethodAdapter(context!!)
        mViewBinding?.rvPaymentMethod?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding?.rvPaymentMethod?.adapter = paymentMethodAdapter
        // The order of payment_method entries matters: PaymentMethodAdapter gives index 0 the
        // Alipay icon and every later entry the WeChat icon.
        paymentMethodAdapter.setNewList(resources.getStringArray(R.array.payment_method).asList())
    }
}
