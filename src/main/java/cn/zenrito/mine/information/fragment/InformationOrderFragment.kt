/*
 * Shows a vertical list of order message types under a toolbar with a back icon and a fixed title.
 * The lifecycle order matches the other information screens: inflate in onCreateView, fill in
 * onActivityCreated, reapply the status bar in onResume. Here a key listener is also added before
 * the context check. The rows come from the string array order_information_type. A tap on any row
 * pushes a new TradeInformationDeitalFragment through start, so the position only feeds
 * clickControl and does not choose what opens.
 */
package cn.zenrito.mine.information.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentInformationBinding
import cn.zenrito.mine.information.adapter.InformationOrderAdapter
import cn.zenrito.mine.information.presenter.InformationPresenter
import cn.zenrito.mine.information.presenter.contract.InformationHomeContract
import com.gyf.immersionbar.ImmersionBar

class InformationOrderFragment : BasePresentFragment<BaseContract.BaseView, InformationPresenter>()
        , InformationHomeContract.OrderView {

    private var mViewBinding: FragmentInformationBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mInformationHomeAdapter: InformationOrderAdapter? = null

    override fun initPresenter(): InformationPresenter {
        // The presenter receives this fragment as its view.
        return InformationPresenter(this)
    }

    companion object {
        /**
         * The arguments are an empty Bundle, non-null but carrying no keys.
         */
        fun newInstance() = InformationOrderFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentInformationBinding.inflate(inflater, container, false)
        val frameLayout = mViewBinding!!.viewTitle?.toolbar
        // The toolbar binding is built from the included viewTitle layout; the !! throws if that
        // view is absent.
        mToobarViewBinding = CommonToolbarBinding.bind(frameLayout!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs before the context check, so the key listener is registered even when the rest
        // of setup is skipped.
        addOnKeyListener()
        if (context == null) return

        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "订单消息"
        // Going back happens only when clickControl on the icon returns true.
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // context!! relies on the early return in onActivityCreated when context is null.
        mInformationHomeAdapter = InformationOrderAdapter(context!!)
        mViewBinding?.recyclerview?.adapter = mInformationHomeAdapter
        // Each array entry becomes one row in resource order.
        resources.getStringArray(R.array.order_information_type).asList().let {
            mInformationHomeAdapter?.setNewList(it)
        }
        mInformationHomeAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                // Every position is handled alike. A tap at position 0 or at position 5 opens the
                // same detail screen, and no row data is passed to it.
                if (clickControl(position)) {
                    start(TradeInformationDeitalFragment.newInstance())
                }
            }
        })
    }
}
