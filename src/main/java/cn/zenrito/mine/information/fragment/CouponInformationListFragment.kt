/*
 * Shows a vertical text list on a screen whose toolbar has a back icon on the left and a settings
 * image on the right. onCreateView inflates the layout binding and binds the toolbar from it.
 * onActivityCreated then sets the title and builds the list, and onResume reapplies the status bar
 * setup. All three read the two binding fields set at inflate time, so they depend on that order.
 * The rows come straight from the string array resource home_function, not from the presenter.
 */
package cn.zenrito.mine.information.fragment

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
import cn.zenrito.mine.information.adapter.CouponInformationAdapter
import cn.zenrito.mine.information.presenter.InformationPresenter
import cn.zenrito.mine.information.presenter.contract.InformationHomeContract
import com.gyf.immersionbar.ImmersionBar

class CouponInformationListFragment :
        BasePresentFragment<BaseContract.BaseView, InformationPresenter>()
        , InformationHomeContract.CouponInformationListView {

    private var mViewBinding: FragmentTradeInformationBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    private var mCouponInformationAdapter: CouponInformationAdapter? = null

    /**
     * The presenter gets this fragment as its view.
     */
    override fun initPresenter(): InformationPresenter {
        return InformationPresenter(this)
    }

    companion object {
        /**
         * The arguments are an empty Bundle, so arguments is non-null but holds no keys.
         */
        fun newInstance() = CouponInformationListFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bar settings are applied again after the user comes
        // back from another screen.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        // The title bar view comes from the binding, which is null until onCreateView has run.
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
        mViewBinding = FragmentTradeInformationBinding.inflate(inflater, container, false)
        // The toolbar is reached through the included viewTitle layout; the !! on the next line
        // throws if that view is missing from the layout.
        val frameLayout = mViewBinding!!.viewTitle?.toolbar
        mToobarViewBinding = CommonToolbarBinding.bind(frameLayout!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // Setup stops here when there is no context; the context!! in initView relies on this
        // early return.
        if (context == null) return

        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarRight?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarRight?.setImageResource(R.drawable.ic_mine_setting)
        mToobarViewBinding?.tvToolbarTitle?.text = "优惠活动"
        // Going back happens only when clickControl on the icon returns true.
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mCouponInformationAdapter = CouponInformationAdapter(context!!)
        mViewBinding?.recyclerview?.adapter = mCouponInformationAdapter
        // Each string in the array becomes one row, in resource order; an empty array gives an
        // empty list.
        resources.getStringArray(R.array.home_function).asList().let {
            mCouponInformationAdapter?.setNewList(it)
        }
    }
}
