/*
 * Displays a toolbar with a back button over a vertical list drawn by BalanceDetailsAdapter.
 * onCreateView inflates the screen binding and binds the shared toolbar inside it.
 * onActivityCreated then sets the title, back button and list, so both bindings must already exist
 * when it runs. The list is filled synchronously from the home_function string array. The
 * status-bar and navigation-bar styling is applied again on every resume.
 */
package cn.zenrito.mine.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentTradeInformationBinding
import cn.zenrito.mine.wallet.adapter.BalanceDetailsAdapter
import cn.zenrito.mine.wallet.presenter.WalletPresenter
import cn.zenrito.mine.wallet.presenter.contract.WalletContract
import com.gyf.immersionbar.ImmersionBar

class BalanceDetailsFragment : BasePresentFragment<BaseContract.BaseView, WalletPresenter>(),
    WalletContract.BalanceDetailsView {

    /**
     * Set in onCreateView and read by later callbacks. Because it is nullable, the ?. calls skip
     * their work instead of crashing if the view was never inflated.
     */
    private var mViewBinding: FragmentTradeInformationBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mBalanceDetailsAdapter: BalanceDetailsAdapter? = null

    companion object {

        fun newInstance(): BalanceDetailsFragment {
            val args = Bundle()
            val fragment = BalanceDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): WalletPresenter {
        return WalletPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar styling is restored each time the fragment returns to
        // the foreground.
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
        mViewBinding = FragmentTradeInformationBinding.inflate(inflater, container, false)
        // Both !! throw NullPointerException if the included toolbar view is missing, so the
        // layout must contain it.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar!!)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips setup when the fragment has no context. The context!! in initView relies on this
        // check having passed.
        if (context == null) return
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "余额明细"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Back only fires when clickControl returns true. If _mActivity is null, the tap does
            // nothing.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBalanceDetailsAdapter = BalanceDetailsAdapter(context!!)
        mViewBinding?.recyclerview?.setAdapter(mBalanceDetailsAdapter)
        // Each entry of the array becomes one row. BalanceDetailsAdapter does not use the text, so
        // only the number of entries decides how many rows appear.
        mBalanceDetailsAdapter?.setNewList(resources.getStringArray(R.array.home_function).asList())
    }
}
